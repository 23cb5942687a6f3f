package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class BaseSnippetViewRenderer<T : UniversalRvData>(
    val clazz: Class<T>,
    spanCount: Int = 1
) : SingleSnippetViewRenderer(clazz, spanCount) {

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(item: UniversalRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindView(item as T, holder as? SnippetViewHolder<T>, payloads)
    }

    open fun bindView(item: T, holder: SnippetViewHolder<T>?, payloads: List<Any>) {
        if (payloads.isEmpty()) holder?.bind(item)
    }
}
