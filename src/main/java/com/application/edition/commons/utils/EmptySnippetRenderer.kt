/*
 * Renders an empty snippet as a blank full-width view whose height comes from the item. A null
 * height gives a zero-height row that takes no space. Each bind sets fresh layout params, so a
 * recycled row takes the new item's height.
 */
package com.application.edition.commons.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

object EmptySnippetRenderer : ViewRenderer(EmptySnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun bindItem(item: UniversalRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (item as EmptySnippetData).height ?: 0)
    }
}
