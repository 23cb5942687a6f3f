/*
 * A frame layout whose onFilterClicked forwards the call to its interaction, doing nothing when
 * none is set.
 */
package com.zomato.ui.lib.organisms.snippets.filters

import android.content.Context
import android.widget.FrameLayout

class FilterSnippetView(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onFilterClicked()
    }

    var interaction: Interaction? = null

    fun onFilterClicked() {
        interaction?.onFilterClicked()
    }
}
