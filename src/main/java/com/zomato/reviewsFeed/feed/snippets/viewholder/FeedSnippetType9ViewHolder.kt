/*
 * Holds, for one list row, a view model wrapping the snippet's tracking list and click action, and
 * a listener whose callback takes the data, the tracking list and the action as separate
 * arguments.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class FeedSnippetType9ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class SnippetData(val feedPostTrackingDataList: List<Any>? = null, val clickAction: ActionItemData? = null)

    class ViewModel(var snippetData: SnippetData? = null)

    interface Interaction {
        fun onFeedSnippetType9LayoutClicked(data: SnippetData, trackingDataList: List<Any>?, clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var viewModel: ViewModel? = null
}
