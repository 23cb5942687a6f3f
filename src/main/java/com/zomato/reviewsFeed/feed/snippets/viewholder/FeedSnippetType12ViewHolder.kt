/*
 * Row holder with a settable listener and model, both null until assigned. Data is Serializable
 * and may carry a tracking list.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class FeedSnippetType12ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedSnippetType12LayoutClicked(data: Data, trackingDataList: List<Any>?)
    }

    class Data(val feedPostTrackingDataList: List<Any>? = null) : Serializable

    var listener: Listener? = null
    var model: Data? = null
}
