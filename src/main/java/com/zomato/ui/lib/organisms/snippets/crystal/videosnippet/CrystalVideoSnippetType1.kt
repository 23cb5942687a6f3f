/*
 * A frame layout that stores its current data and an interaction. The static handleClick passes
 * that data, or null if none is set, to the interaction, and does nothing when no interaction is
 * set.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalVideoSnippetType1(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onCrystalVideoSnippetType1Clicked(data: UniversalRvData?)
    }

    var interaction: Interaction? = null
    var currentData: UniversalRvData? = null

    companion object {
        fun handleClick(snippet: CrystalVideoSnippetType1) = snippet.interaction?.onCrystalVideoSnippetType1Clicked(snippet.currentData)
    }
}
