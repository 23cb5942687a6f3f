/*
 * A RecyclerView view holder for a type-3 plan widget. It keeps the bound Data, which holds only a
 * click action, and the listener that was passed in at construction.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class PlanWidgetType3VH(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    class Data(val clickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onPlanWidgetSnippetType3Click(view: View, data: Data?)
    }

    var data: Data? = null
}
