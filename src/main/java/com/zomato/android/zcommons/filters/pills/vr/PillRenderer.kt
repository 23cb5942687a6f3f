package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import java.io.Serializable

/** Draws a pill of a horizontal pill row as its filter's title. */
class PillRenderer : ViewRenderer(PillData::class.java) {

    /** A pill of a horizontal pill row; [data] is what the pill stands for, such as a filter. */
    class PillData(var data: Serializable? = null) : UniversalRvData, Serializable

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

    override fun bindItem(item: UniversalRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as ZTextView).text = ((item as PillData).data as? FilterObject.FilterItem)?.textData?.text
    }
}
