/*
 * A feedback list row whose selection shows only through its root view's selected state.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FeedbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun updateSelection(selected: Boolean) {
        itemView.isSelected = selected
    }
}
