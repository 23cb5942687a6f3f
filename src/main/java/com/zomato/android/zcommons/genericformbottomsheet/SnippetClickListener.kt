/*
 * One listener class serves many snippet types. Kind selects how target is cast and which callback
 * receives the click: kinds 0 to 8 each map to a specific type, and any other value falls to the
 * tabular snippet. Most branches read the click data from the target's model at click time, so
 * later model updates are picked up. Kinds 0, 8 and the default also report through click tracking
 * when y.a is non-null. A target that does not match its kind throws ClassCastException.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.qrscan.view.QRScanFragment
import com.zomato.dining.sneakpeek.SneakPeakActivity
import com.zomato.library.locations.address.snippets.locationsnippetinputtype2.LocationSnippetInputType2Snippet
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12ViewHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.ZCheckboxType7Snippet
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType2Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Snippet
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2Snippet

class SnippetClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Read once per click and shared by every tracking call below.
        val config = AtomicInitConfig.instance
        when (kind) {
            // Handles the header's right button action with flag false, then tracks that same
            // button. A missing header or button passes null to both.
            0 -> {
                (target as GenericFormBottomSheet).handleAction((target as GenericFormBottomSheet).viewModel?.getBottomSheetData?.header?.rightButton?.clickAction,false)
                if (y.a != null) {
                    AtomicProviders.AtomicUiProviders.trackClick(
                        config,
                        ((target as GenericFormBottomSheet).viewModel?.getBottomSheetData?.header?.rightButton),
                        null,
                        14
                    )
                }

            }

            // Asks the fragment's network handler to retry; a null handler makes the click a
            // no-op.
            1 -> {
                (target as QRScanFragment).networkHandler?.retry()
            }

            // Plays a keyboard-tap haptic first. The action passed on is null if initModel or its
            // data is absent.
            2 -> {
                (target as SneakPeakActivity).let { sneakPeekActivity ->
                    view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    val clickAction = sneakPeekActivity.initModel?.data?.clickAction
                    sneakPeekActivity.handleClickActions(clickAction)
                }
            }

            // Passes the right button's click action, which is null when the model or button data
            // is missing.
            3 -> {
                (target as LocationSnippetInputType2Snippet).onRightButtonClicked((target as LocationSnippetInputType2Snippet).model?.rightButtonData?.clickAction)
            }

            // Fires only when the holder has a model, passing the model together with its post
            // tracking data list.
            4 -> {
                (target as FeedSnippetType12ViewHolder).let { snippet ->
                    snippet.model?.let { data ->
                        snippet.listener?.onFeedSnippetType12LayoutClicked(
                            data,
                            data.feedPostTrackingDataList
                        )
                    }
                }
            }

            5 -> {
                (target as ZCheckboxType7Snippet).let { snippet ->
                    // Propagates the click to the listener
                    snippet.listener?.onZCheckBoxType7Clicked(snippet.data?.clickAction)
                }
            }

            // Passes the whole data object, which may be null, rather than only its click action.
            6 -> {
                (target as HeaderType2Snippet).let {
                    it.listener?.onHeaderType2Clicked(it.data)
                }
            }

            // Nothing happens when data is null; otherwise the listener gets both the click action
            // and the data.
            7 -> {
                (target as ImageTextSnippetType37).data?.let {
                    (target as ImageTextSnippetType37).listener?.onSnippetType37Clicked(it.clickAction, it)
                }

            }
            // Tracks the bottom button before notifying the listener, and both receive null if the
            // model is absent.
            8->{
                (target as InfoRailType9Snippet).let {
                    if (y.a != null) {
                        AtomicProviders.AtomicUiProviders.trackClick(config, it.model?.bottomButton, null, 14)
                    }
                    it.listener?.onInfoRailType9ButtonClick(it.model?.bottomButton)
                }
            }
            else -> {
                (target as TabularSnippetType2Snippet).let {
                    // first item of the second row
                    it.listener?.onSingleImageClicked(
                        it.model?.items
                            ?.let { items -> ListUtils.getItemAt(1, items) }
                            ?.let { row -> ListUtils.getItemAt(0, row) }
                            ?.actionItemData
                    )

                    // Tracking receives the whole cell rather than its actionItemData. For
                    // example, with items [[a, b], [c]], the listener above gets c.actionItemData
                    // and tracking gets c.
                    if (y.a != null) {
                        AtomicProviders.AtomicUiProviders.trackClick(
                            config,
                            it.model?.items
                                ?.let { items -> ListUtils.getItemAt(1, items) }
                                ?.let { row -> ListUtils.getItemAt(0, row) },
                            null,
                            14
                        )
                    }
                }
            }
        }
    }
}
