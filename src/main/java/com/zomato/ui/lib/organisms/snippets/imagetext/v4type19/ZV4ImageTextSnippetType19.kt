/*
 * A FrameLayout snippet that keeps a ButtonData and an Interaction with two callbacks, one for the
 * snippet and one for its left image. Each callback takes only an action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type19

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZV4ImageTextSnippetType19(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?)
        fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var snippetData: ButtonData? = null
}
