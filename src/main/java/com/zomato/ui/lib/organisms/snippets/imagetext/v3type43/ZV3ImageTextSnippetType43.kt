/*
 * A snippet view that keeps its current button data and an interaction listener, which
 * onSnippetClicked hands an action item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZV3ImageTextSnippetType43(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onSnippetClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ButtonData? = null
}
