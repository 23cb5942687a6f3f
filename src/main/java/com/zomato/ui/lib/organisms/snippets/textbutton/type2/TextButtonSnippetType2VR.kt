/*
 * Renders each TextButtonSnippetDataType2 as a bare ZButton. createViewHolder builds the button
 * together with a binder that, on every bind, sets the button's data and a new click listener.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class TextButtonSnippetType2VR(val interaction: Interaction?) :
    BaseSnippetViewRenderer<TextButtonSnippetDataType2>(TextButtonSnippetDataType2::class.java) {

    interface Interaction {
        fun onTextButtonClicked(action: ActionItemData?)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val button = ZButton(parent.context)
        return SnippetViewHolder(button, object : DataBinder<TextButtonSnippetDataType2> {
            override fun setData(data: TextButtonSnippetDataType2?) {
                button.setButtonData(data?.buttonData)
                // The listener is replaced on every bind, so a tap reports the click action of the
                // item bound last; with a null interaction a tap does nothing.
                button.setOnClickListener { interaction?.onTextButtonClicked(data?.buttonData?.clickAction) }
            }
        })
    }
}
