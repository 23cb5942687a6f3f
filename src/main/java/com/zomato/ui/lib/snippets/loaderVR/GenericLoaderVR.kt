/*
 * Renders GenericLoaderData as a full-width frame with a centred progress view. The same
 * LoaderView goes to SnippetViewHolder twice, as the view and as its DataBinder. Each bind resets
 * the height.
 */
package com.zomato.ui.lib.snippets.loaderVR

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class GenericLoaderVR : BaseSnippetViewRenderer<GenericLoaderData>(GenericLoaderData::class.java) {

    class LoaderView(parent: ViewGroup) : FrameLayout(parent.context), DataBinder<GenericLoaderData> {
        init {
            addView(ZProgressView(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            // Setting these params here means setData always finds non-null layoutParams to edit.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        override fun setData(data: GenericLoaderData?) {
            // A height of 120 stays 120px, while 0, a negative value or null data falls back to
            // wrap content. Reassigning the params requests a new layout.
            layoutParams = layoutParams.apply { height = data?.height?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LoaderView(parent)
        return SnippetViewHolder(view, view)
    }
}
