package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddressFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val handler = Handler(Looper.getMainLooper())

    fun scrollToField() {
        itemView.requestRectangleOnScreen(Rect(0, 0, itemView.width, itemView.height))
    }
}
