/*
 * Renderer that creates a full-width, wrap-height ImageTextSnippetType24View for each type-24 row,
 * passing its interaction to every view it creates.
 */
package com.application.zomato.eduikit.imagetext.type24

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class ImageTextSnippetType24VR(val interaction: ImageTextSnippetType24View.ButtonInteraction?) :
    BaseSnippetViewRenderer<DTImageTextSnippetDataType24>(DTImageTextSnippetDataType24::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // interaction is passed by name, so the view's other constructor parameters keep their
        // defaults.
        val view = ImageTextSnippetType24View(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
