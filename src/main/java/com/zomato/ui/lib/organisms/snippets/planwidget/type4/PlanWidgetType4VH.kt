/*
 * A view holder for a type-4 plan widget. It keeps the bound Data, whose bottom container may hold
 * a right button, and a listener that receives that button's click action.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class PlanWidgetType4VH(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    class BottomContainer(val rightButton: ButtonData? = null) : Serializable

    class Data(val bottomContainer: BottomContainer? = null) : Serializable

    interface Interaction {
        fun onBottomRightButtonClicked(clickAction: ActionItemData?)
    }

    var data: Data? = null
}
