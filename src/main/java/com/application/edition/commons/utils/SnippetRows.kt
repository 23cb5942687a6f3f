package com.application.edition.commons.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.application.zomato.eduikit.utils.toActionItemData
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

data class SnippetRowData(val title: String?, val subtitle: String?, val clickAction: ActionItemData?) : UniversalRvData

class SnippetRowRenderer(private val listener: ActivityReference?) : ViewRenderer(SnippetRowData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    ) {}

    override fun bindItem(item: UniversalRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val row = item as SnippetRowData
        holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = row.title
        holder.itemView.findViewById<TextView>(android.R.id.text2)?.text = row.subtitle
        holder.itemView.setOnClickListener { listener?.handleAction(row.clickAction) }
    }
}

object EdSnippetCurator {

    fun curate(results: List<SnippetResponse>?): List<UniversalRvData> = results.orEmpty().flatMap { snippet ->
        snippet.image_text_snippet_type_19?.items.orEmpty().map {
            SnippetRowData(it.title?.text, it.subtitle1?.text, toActionItemData(it.click_action))
        }
    }
}
