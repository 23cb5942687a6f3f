package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.eduikit.filters.modal.ModalClickListener

// A picked local photo or video in the chat's media row; a tap reports its item to callback.
class LocalMediaViewHolder(
    itemView: View,
    val callback: Callback?
) : RecyclerView.ViewHolder(itemView) {

    var mediaItem: Uri? = null

    init {
        itemView.setOnClickListener(ModalClickListener(this, 5))
    }

    fun interface Callback {
        fun onItemClicked(mediaItem: Uri)
    }
}
