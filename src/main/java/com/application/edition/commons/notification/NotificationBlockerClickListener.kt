/*
 * A single click listener that handles many unrelated views, choosing the action by the integer
 * `type` given at construction and casting `target` to the matching class. Type 0 turns off both
 * notification channels on a NotificationBlockerFragment and tells it to refresh. Types 1 to 7
 * forward the click, along with the snippet's current data or click action, to that snippet's
 * interaction handler. Any other type is handled as a video snippet. Because the cast depends on
 * `type`, a pairing that does not match throws ClassCastException when the view is clicked.
 */
package com.application.edition.commons.notification

import android.view.View
import com.application.zomato.eduikit.histogram.type1.EdHistogramSnippetType1
import com.application.zomato.eduikit.textsnippet.type4.EdTextSnippetType4
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.chatsdk.chatuikit.snippets.BubbleSnippetView
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetType42View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextSnippetType43
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoAllControlsSnippetType1

/**
 * `type` selects both the cast and the action, so every constructor call must pair a type with a
 * target of the class that its branch expects.
 */
class NotificationBlockerClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as NotificationBlockerFragment
                // Both flags are cleared before onPreferencesUpdated runs, so the fragment reads
                // them already turned off.
                fragment.viewModel.smsEnabled = false
                fragment.viewModel.whatsappEnabled = false
                fragment.onPreferencesUpdated()
            }
            1 -> {
                val snippet = target as EdHistogramSnippetType1
                snippet.interaction?.onButtonClicked(snippet.currentData?.buttonData?.clickAction)
            }
            2 -> {
                val snippet = target as EdTextSnippetType4
                // An editable snippet takes focus and opens the keyboard instead of reporting a
                // click, so the tap goes into the field.
                if (snippet.currentData?.isEditText == true) {
                    val inputView = snippet.inputView
                    inputView?.requestFocus()
                    EdTextSnippetType4.showKeyboard(inputView)
                } else {
                    snippet.interaction?.onTextSnippetClicked()
                }
            }
            3 -> (target as DateRangePickerFragment).closePicker()
            4 -> {
                val bubble = target as BubbleSnippetView
                val bubbleData = bubble.bubbleData
                // With no bubble data, nothing is reported and the container is left as it is.
                if (bubbleData != null) {
                    bubble.interaction?.onBottomContainerClicked(bubbleData)
                    // The container data is cleared after the handler is notified, so the handler
                    // still receives it, and updateBottomContainer then redraws without it.
                    bubble.bubbleData?.bottomContainerData = null
                    bubble.updateBottomContainer()
                }
            }
            5 -> {
                val holder = target as FeedSnippetType9ViewHolder
                val snippetData = holder.viewModel?.snippetData
                // The click action is read again from holder.viewModel, so it can be null even
                // when snippetData is present.
                if (snippetData != null) {
                    holder.interaction?.onFeedSnippetType9LayoutClicked(
                        snippetData,
                        snippetData.feedPostTrackingDataList,
                        holder.viewModel?.snippetData?.clickAction
                    )
                }
            }
            6 -> {
                val snippet = target as ImageTextSnippetType42View
                snippet.interaction?.onImageTextType42Click(snippet.currentData)
            }
            7 -> {
                val snippet = target as ZV3ImageTextSnippetType43
                snippet.interaction?.onSnippetClicked(snippet.currentData?.clickAction)
            }
            else -> (target as VideoAllControlsSnippetType1).viewModel?.onVideoClicked()
        }
    }
}
