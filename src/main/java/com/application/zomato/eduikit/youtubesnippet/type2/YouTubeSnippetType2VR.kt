/*
 * Renders YouTubeSnippetDataType2 items in a full-width, wrap-height YouTubeSnippetType2. Each
 * view's container reports to this renderer's interaction, and the view is both the holder's item
 * view and its binder.
 */
package com.application.zomato.eduikit.youtubesnippet.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.eduikit.container.type1.ContainerSnippetType1
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class YouTubeSnippetType2VR(val interaction: ContainerSnippetType1.Interaction?) :
    BaseSnippetViewRenderer<YouTubeSnippetDataType2>(YouTubeSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = YouTubeSnippetType2(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
