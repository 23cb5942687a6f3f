/*
 * Routes a click to one of several screen and snippet types from a single View.OnClickListener:
 * clickId chooses a branch, and target is cast to that branch's type before its handler runs. Each
 * instance is bound to one target and one id at construction. The pair must match, or the cast
 * throws ClassCastException when the click arrives.
 */
package com.application.zomato.eduikit.searchbar

import android.Manifest
import android.view.View
import com.google.android.material.search.SearchView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType8
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.ui.lib.organisms.snippets.filters.type7.ZFilterSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ZImageTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.ZV2ImageTextSnippetType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetType4VH
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ZScratchCardSnippetType1

/** Shared click listener; [clickId] selects which target's click handling runs. */
class ActionClickListener(val target: Any, val clickId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Ids 0 to 10 each map to one target type; every other id, negatives included, reaches the
        // scratch-card branch.
        when (clickId) {
            0 -> {
                val searchBar: DTSearchBar = target as DTSearchBar
                (searchBar.listener)?.onSearchBarTapped()
            }
            1 -> {
                val searchView: SearchView = target as SearchView

                // hide() is called only while the view is shown or showing, so a click during or
                // after hiding does nothing.
                if (searchView.currentTransitionState != SearchView.TransitionState.HIDDEN && searchView.currentTransitionState != SearchView.TransitionState.HIDING) {
                    searchView.hide()
                }
            }
            2 -> {
                val fragment: ZStoryFragmentType8 = target as ZStoryFragmentType8
                fragment.onViewClicked()
            }
            3 -> {
                val fragment: AudioInputBottomSheetChatSDKFragment = target as AudioInputBottomSheetChatSDKFragment
                val viewModel = fragment.viewModel
                // A null view model or a null live-data value counts as state 0, so a fresh screen
                // takes the start-recording path.
                val state = viewModel?.stateLiveData?.value ?: 0
                // checkSelfPermission returns 0 for PERMISSION_GRANTED. If permission is granted
                // and the state is 0, recording starts and the flag is set to true. If permission
                // is granted and the state is anything else, the audio helper stops and the flag
                // is set to false. If permission is not granted, the fragment asks for it whatever
                // the state.
                if (androidx.core.content.ContextCompat.checkSelfPermission(ChatSdk.getContext(), Manifest.permission.RECORD_AUDIO) == 0 && state == 0
                ) {
                    fragment.viewModel?.startRecording()
                    fragment.updateRecordingState(true)
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(ChatSdk.getContext(), Manifest.permission.RECORD_AUDIO) == 0
                ) {
                    fragment.viewModel?.audioHelper?.stop()
                    fragment.updateRecordingState(false)
                } else {
                    fragment.requestAudioPermission()
                }
            }
            4 -> {
                val fragment: ZomatoPayV3CartFragment = target as ZomatoPayV3CartFragment
                // The retry view is hidden only after the retry call returns.
                fragment.viewModel.retryPayment()
                val binding = fragment.binding
                binding.retryView.visibility = View.GONE
            }
            5 -> {
                val gallery: ZMenuGallery = target as ZMenuGallery
                gallery.onBackClicked()
            }
            6 -> {
                val snippet: ZFilterSnippetType7 = target as ZFilterSnippetType7
                // Forwards the click to the input field, so that field's own click handling runs.
                snippet.inputField?.performClick()
            }
            7 -> {
                val snippet: ZImageTextSnippetType2 = target as ZImageTextSnippetType2
                snippet.interaction?.onImageTextType2Click(snippet.data)
            }
            8 -> {
                val snippet: ZV2ImageTextSnippetType48 = target as ZV2ImageTextSnippetType48
                snippet.interaction?.onBottomButtonClicked(snippet.data?.bottomButton?.clickAction)
            }
            9 -> {
                val snippet: ZV3ImageTextSnippetType34 =
                    target as ZV3ImageTextSnippetType34
                // Flips the toggle's checked state on every click.
                snippet.toggleButton.isChecked = !snippet.toggleButton.isChecked
            }
            10 -> {
                val viewHolder: V4ImageTextSnippetType4VH =
                    target as V4ImageTextSnippetType4VH
                viewHolder.interaction?.onV4ImageTextSnippetType4Clicked(viewHolder.data)
            }
            else -> {
                val snippet: ZScratchCardSnippetType1 = target as ZScratchCardSnippetType1
                val clickAction = snippet.snippetData?.clickAction
                // With a click action, the scratch-card callback gets the whole snippet data;
                // without one, the type-40 callback gets the snippet view and the inner data
                // instead.
                if (clickAction != null) {
                    snippet.interaction?.onScratchCardSnippetType1Clicked(snippet.snippetData)
                } else {
                    snippet.interaction?.onZV2ImageTextSnippetType40Clicked(
                        snippet.snippetView,
                        snippet.snippetData?.data
                    )
                }
            }
        }
    }
}
