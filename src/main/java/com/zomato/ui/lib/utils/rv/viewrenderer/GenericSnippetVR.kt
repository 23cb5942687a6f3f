/*
 * Renders V2ImageTextSnippetDataType19 items with ZV2ImageTextSnippetType19 views.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19

class GenericSnippetVR(val interaction: Any?) :
    BaseSnippetViewRenderer<V2ImageTextSnippetDataType19>(V2ImageTextSnippetDataType19::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // An interaction of any other type is cast to null, so the view gets no callbacks instead
        // of throwing.
        val view = ZV2ImageTextSnippetType19(parent.context, interaction = interaction as? ZV2ImageTextSnippetType19.Interaction)
        return SnippetViewHolder(view, view)
    }
}
