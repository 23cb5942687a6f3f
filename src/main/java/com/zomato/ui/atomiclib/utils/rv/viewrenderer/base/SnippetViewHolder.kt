package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder

open class SnippetViewHolder<T>(itemView: View, val dataBinder: DataBinder<T>?) : RecyclerView.ViewHolder(itemView) {

    open fun bind(item: T?) {
        dataBinder?.setData(item)
    }
}
