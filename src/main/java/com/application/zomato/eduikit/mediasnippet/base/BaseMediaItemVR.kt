/*
 * Renderer for MediaData rows: each new row gets a BaseMediaItemView as wide as the list and as
 * tall as its content.
 */
package com.application.zomato.eduikit.mediasnippet.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class BaseMediaItemVR : BaseSnippetViewRenderer<MediaData>(MediaData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Built from the parent's context alone, so no listener or callback reaches the view from
        // here.
        val view = BaseMediaItemView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
