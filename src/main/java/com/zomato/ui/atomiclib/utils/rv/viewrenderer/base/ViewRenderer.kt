package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class ViewRenderer(val modelClass: Class<*>, open val spanCount: Int = 1) {

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindItem(item: UniversalRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>)

    open fun onViewRecycled(holder: RecyclerView.ViewHolder) {}
}
