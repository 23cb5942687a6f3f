/*
 * A frame-layout snippet holding a listener whose button callback takes a non-null action, so
 * callers must drop null actions first.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

class V2ImageTextSnippetType35(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData)
    }

    var interaction: Interaction? = null
}
