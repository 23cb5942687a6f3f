/*
 * Declares a rail snippet view holder that keeps only its item view and an optional snippet click
 * listener.
 */
package com.application.zomato.eduikit.railsnippet.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class EdRailSnippetType2VH(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onRailSnippetClick(clickAction: ActionItemData?)
    }
}
