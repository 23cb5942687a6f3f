/*
 * Renders YouTubeSnippetDataType1 items in a full-width, wrap-height YouTubeSnippetType1VH and
 * hands each view this renderer's listener. That view serves as both the holder's item view and
 * its data binder.
 */
package com.application.zomato.eduikit.youtubesnippet.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class YouTubeSnippetType1VR(val listener: ActivityReference?) :
    BaseSnippetViewRenderer<YouTubeSnippetDataType1>(YouTubeSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = YouTubeSnippetType1VH(parent.context, listener = listener)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
