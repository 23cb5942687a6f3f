/*
 * A frame-layout snippet holding optional button data and a listener that receives only a click
 * action, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class V3ImageTextType31Snippet(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var snippetData: ButtonData? = null
}
