/*
 * A FrameLayout snippet that holds a ButtonData and an Interaction whose single callback takes an
 * action. Both are nullable and stay unset until a caller assigns them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZV3ImageTextSnippetType81(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ButtonData? = null
}
