package com.application.edition.commons.generic_listing

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.eduikit.searchbarsnippet.type1.EdSearchBarSnippetDataType1
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Turns the server's snippet list into the adapter's items: a search bar snippet keeps its own data,
 * each item of an image-text snippet becomes one [ListingItemData].
 */
object ListingCurator {

    fun curate(results: List<SnippetResponse>?): List<UniversalRvData> = results.orEmpty().flatMap { snippet ->
        when {
            snippet.searchbar_snippet != null -> listOf(EdSearchBarSnippetDataType1.fromSnippetData(snippet.searchbar_snippet))
            snippet.image_text_snippet_type_19 != null -> snippet.image_text_snippet_type_19.items.map {
                ListingItemData(
                    it.identity?.id ?: snippet.identity?.id,
                    it.title?.let { title -> EduDataMapper.toTextData(title) },
                    (it.subtitle1 ?: it.subtitle2)?.let { subtitle -> EduDataMapper.toTextData(subtitle) },
                    it.click_action?.let { action -> ActionItemMapper.toActionItemData(action) }
                )
            }
            else -> emptyList()
        }
    }
}

data class ListingItemData(
    val id: String?,
    val title: TextData?,
    val subtitle: TextData?,
    val clickAction: ActionItemData?
) : UniversalRvData

class ListingItemView(context: Context, private val onClick: (ListingItemData) -> Unit) :
    LinearLayout(context), DataBinder<ListingItemData> {

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    private var data: ListingItemData? = null

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(titleView)
        addView(subtitleView)
        setOnClickListener { data?.let(onClick) }
    }

    override fun setData(data: ListingItemData?) {
        this.data = data
        titleView.setTextData(ZTextData.create(24, data?.title))
        subtitleView.setTextData(ZTextData.create(13, data?.subtitle))
    }
}

class ListingItemRenderer(private val onClick: (ListingItemData) -> Unit) :
    BaseSnippetViewRenderer<ListingItemData>(ListingItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ListingItemView(parent.context, onClick)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
