/*
 * Renders a no-content state as a list row. Each row is a full-width, wrap-height NoContentView
 * whose retry calls the renderer's onRetry, and whose state comes from the bound item. Binding a
 * null item leaves the view showing its previous state.
 */
package com.application.edition.commons.offline.ncv.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.eduikit.ncv.NoContentView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** A no-content state shown as an item of the list, such as a page that failed to load more. */
data class NcvSnippetData(val state: NoContentView.NCVState) : UniversalRvData

/**
 * One onRetry serves every row this renderer creates, and it takes no arguments, so the callback
 * cannot tell which row was tapped.
 */
class NcvSnippetViewRenderer(private val onRetry: () -> Unit) :
    BaseSnippetViewRenderer<NcvSnippetData>(NcvSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = NoContentView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setActionListener(null, object : NoContentView.NoContentListener {
            override fun onRetry() = this@NcvSnippetViewRenderer.onRetry()
        })
        return SnippetViewHolder(view, object : DataBinder<NcvSnippetData> {
            override fun setData(data: NcvSnippetData?) {
                data?.let { view.setState(it.state) }
            }
        })
    }
}
