/*
 * Renderer that creates a full-width, wrap-height NavigationHeaderSnippetType3View for each type-3
 * header row, handing every view the same interaction listener.
 */
package com.application.zomato.eduikit.navigation.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.eduikit.navigation.type2.DTNavigationHeaderSnippetDataType3
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.utils.ContextActivityFinder

class NavigationHeaderSnippetType3VR(val interaction: NavigationHeaderSnippetType3View.InteractionListener?) :
    BaseSnippetViewRenderer<DTNavigationHeaderSnippetDataType3>(DTNavigationHeaderSnippetDataType3::class.java) {

    /**
     * The view's context is the activity found from the parent's context when there is one; if
     * none is found, the parent's context is used as it is.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The header's back icon presses back on the activity that its context is.
        val view = NavigationHeaderSnippetType3View(ContextActivityFinder.findActivity(parent.context) ?: parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
