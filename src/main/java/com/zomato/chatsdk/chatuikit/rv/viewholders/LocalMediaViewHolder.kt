package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// A picked local photo or video in the chat's media row; a tap reports its item to callback.
class LocalMediaViewHolder(
    itemView: View,
    val callback: Callback?
) : RecyclerView.ViewHolder(itemView) {

    var mediaItem: Uri? = null

    fun interface Callback {
        fun onItemClicked(mediaItem: Uri)
    }
}
