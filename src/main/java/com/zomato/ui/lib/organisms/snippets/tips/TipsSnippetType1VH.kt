/*
 * A RecyclerView view holder carrying a listener with a reset-click callback and a Data item that
 * holds an optional right button.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class TipsSnippetType1VH(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    class Data(val rightButtonData: ButtonData? = null) : Serializable

    interface Interaction {
        fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)
    }

    var data: Data? = null
}
