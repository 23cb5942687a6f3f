/*
 * Declares a rail snippet view holder with an optional listener, the data it keeps and the
 * callbacks it can send: toggle actions and snippet clicks. The data pairs a toggle, which has a
 * current state and a button look for each state, with a click action.
 */
package com.application.zomato.eduikit.railsnippet.type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavaren.snippetregistrykt.protos.ToggleButtonState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class EdRailSnippetType1VH(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    class ToggleButtonData(
        var currentState: ToggleButtonState? = null,
        val stateSelected: ButtonData? = null,
        val stateUnselected: ButtonData? = null
    ) : Serializable

    class Data(val toggleButtonData: ToggleButtonData? = null, val clickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onToggleAction(data: ActionItemData?)
        fun onRailSnippetClick(clickAction: ActionItemData?)
    }

    var data: Data? = null
}
