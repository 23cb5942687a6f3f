package com.zomato.android.zcommons.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// A list's load-more row, with only the member its retry listener uses: the listener that loads the next page again.
class CommonsLoadMoreViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onRetryClicked(payload: Any)
    }
}
