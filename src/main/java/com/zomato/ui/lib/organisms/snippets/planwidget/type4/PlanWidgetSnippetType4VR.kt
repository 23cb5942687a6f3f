/*
 * Renders PlanWidgetSnippetDataType4 rows as a single ZTextView each. createViewHolder builds the
 * view together with a DataBinder, and its setData fills the text and sets the click listener
 * every time a row is bound.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setTextData

class PlanWidgetSnippetType4VR(val interaction: Interaction?) :
    BaseSnippetViewRenderer<PlanWidgetSnippetDataType4>(PlanWidgetSnippetDataType4::class.java) {

    interface Interaction {
        fun onPlanWidgetClicked(action: ActionItemData?)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val title = ZTextView(parent.context)
        return SnippetViewHolder(title, object : DataBinder<PlanWidgetSnippetDataType4> {
            override fun setData(data: PlanWidgetSnippetDataType4?) {
                title.setTextData(ZTextData.create(23, data?.title))
                // The listener is replaced on every bind, so a recycled view reports the
                // clickAction of the data bound most recently. Binding null data makes a tap send
                // null.
                title.setOnClickListener { interaction?.onPlanWidgetClicked(data?.clickAction) }
            }
        })
    }
}
