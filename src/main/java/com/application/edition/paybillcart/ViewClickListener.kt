/*
 * Dispatches a click to one of several unrelated UI targets, with kind fixed at construction
 * choosing the behavior. Each branch casts target to the type that kind expects, so pairing a kind
 * with another target type throws ClassCastException on click. Any kind outside 0 to 6 falls
 * through to the ticket snippet branch.
 */
package com.application.edition.paybillcart

import android.view.View
import com.application.zomato.eduikit.youtubeplayer.utils.LayoutPostAction
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.commons.helpers.ActionHelper
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackViewHolder
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.ZV3ImageTextSnippetType81
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2
import com.zomato.ui.lib.utils.ContextActivityFinder

// Click listener shared by several views; kind selects which target handles the click.
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as PayBillCartFragment
                // The keyboard is hidden before the fragment closes, with the activity resolved
                // from the fragment's context.
                ActionHelper.hideKeyboard(ActivityResolver.fromContext(fragment.context))
                fragment.onCloseClicked()
            }
            1 -> {
                val viewHolder = target as FeedbackViewHolder
                viewHolder.updateSelection(true)
                view.performHapticFeedback(1)
            }
            2 -> { CrystalVideoSnippetType1.handleClick(target as CrystalVideoSnippetType1) }
            3 -> {
                val layout = target as ZTagLayout6
                ContextActivityFinder.animatePress(layout.tagView)
                view.performHapticFeedback(1)
                layout.interaction?.onZTagLayout6Clicked(layout.data)
                // post queues the action on tagView's message queue, so it runs after this handler
                // returns rather than inline.
                layout.tagView.post(LayoutPostAction(layout, 5))
            }
            4 -> {
                val snippet = target as ZV2ImageTextSnippetType19
                val trackingDataList = snippet.currentData?.imageData?.trackingDataList
                // Track the image when it carries tracking data, otherwise the whole snippet
                if (!trackingDataList.isNullOrEmpty()) {
                    // Events are recorded only when AtomicInitHolder.provider is non-null; without
                    // a provider, the interaction callback below still runs.
                    if (AtomicInitHolder.provider != null) {
                        AtomicInitConfig.trackClickEvent(snippet.currentData?.imageData)
                    }
                } else {
                    if (AtomicInitHolder.provider != null) {
                        AtomicInitConfig.trackClickEvent(snippet.currentData)
                    }
                }
                // The image's clickAction is preferred. If the image or its action is null, the
                // snippet's own clickAction is used, and the action is null when currentData is
                // null.
                snippet.interaction?.onZV2ImageTextSnippetType19ImageClicked(
                    snippet.currentData?.imageData?.clickAction ?: snippet.currentData?.clickAction,
                    snippet.currentData
                )
            }
            // performClick fires the snippet's own click listener.
            5 -> { (target as ZV3ImageTextSnippetType57).performClick() }
            6 -> {
                val snippet = target as ZV3ImageTextSnippetType81
                // With currentData null, the callback still fires and receives a null action.
                snippet.interaction?.onV3ImageTextSnippetType81ButtonClicked(snippet.currentData?.clickAction)
            }
            else -> {
                // Reached for any kind outside 0 to 6, such as 7 or -1.
                val snippet = target as ZTicketSnippetType2
                snippet.viewPager?.let { pager ->
                    val currentItem = pager.currentItem
                    // Moves the pager back one page, for example from item 3 to item 2; nothing
                    // happens when viewPager is null.
                    snippet.viewPager?.currentItem = currentItem - 1
                }
            }
        }
    }
}
