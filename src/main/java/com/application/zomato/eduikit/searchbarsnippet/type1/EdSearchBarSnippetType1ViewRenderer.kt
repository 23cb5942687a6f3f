/*
 * Renders EdSearchBarSnippetDataType1 items in a RecyclerView. createViewHolder builds a new
 * snippet that shares the renderer's interaction and sizes it for the list orientation. bindView
 * lets the base renderer bind first, then applies any title-update payloads directly to the
 * snippet's title view.
 */
package com.application.zomato.eduikit.searchbarsnippet.type1

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.district.R
import com.application.zomato.eduikit.base.BaseSnippetRenderer
import com.application.zomato.eduikit.utils.EdViewUtils
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class EdSearchBarSnippetType1ViewRenderer(
    val interaction: EdSearchBarSnippetType1.Interaction,
    orientation: Int = LinearLayoutManager.VERTICAL,
    spanCount: Int = 3
) : BaseSnippetRenderer<EdSearchBarSnippetDataType1>(
    EdSearchBarSnippetDataType1::class.java,
    orientation = orientation,
    spanCount = spanCount
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val snippet =
            EdSearchBarSnippetType1(context, interaction = interaction)
        // The minimum height comes from the dimen_2 resource, converted to pixels for this
        // context.
        snippet.minimumHeight = ActivityResolver.getDimenPx(R.dimen.dimen_2, parent.context)
        // Vertical lists wrap the snippet's content, and other orientations stretch it to the
        // parent's height.
        val height = if (orientation == LinearLayoutManager.VERTICAL) WRAP_CONTENT else MATCH_PARENT
        snippet.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, height)
        // The view callback is registered with an empty body.
        snippet.setViewCallback {

        }
        // The snippet is passed as both the item view and the bindable that receives data.
        return SnippetViewHolder(snippet, snippet)
    }

    override fun bindView(item: EdSearchBarSnippetDataType1, holder: SnippetViewHolder<EdSearchBarSnippetDataType1>?, payloads: List<Any>) {
        // The base binding runs first, so payload handling below acts on a view that already has
        // its data.
        super.bindView(item, holder, payloads)
        // If the item view is not this snippet type, the cast yields null and every payload is
        // skipped.
        val tempHolder = holder?.itemView as? EdSearchBarSnippetType1
        // Title update payloads show the new title, or hide it when none is given
        payloads.forEach { payload ->
            if (payload is EdSearchBarSnippetType1UpdateTitle) {
                // Payloads are applied in order, so when several title updates arrive, the last
                // one decides what shows. For example, a payload with a null title hides the title
                // view with GONE.
                if (tempHolder != null) {
                    payload.title?.let {
                        EdViewUtils.setTextData(tempHolder.titleView, it)
                        tempHolder.titleView?.visibility = View.VISIBLE
                    } ?: run {
                        tempHolder.titleView?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
