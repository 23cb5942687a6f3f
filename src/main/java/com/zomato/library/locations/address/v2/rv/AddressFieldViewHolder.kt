/*
 * Holds an address field row with a main-thread Handler and a lateinit Binding that must be
 * assigned before it is read.
 */
package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

class AddressFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val handler = Handler(Looper.getMainLooper())

    class Binding(val editAddress: ZTextInputField)

    lateinit var binding: Binding

    fun scrollToField() {
        // The rectangle is in the row's own coordinates, so it covers the whole row.
        itemView.requestRectangleOnScreen(Rect(0, 0, itemView.width, itemView.height))
    }
}
