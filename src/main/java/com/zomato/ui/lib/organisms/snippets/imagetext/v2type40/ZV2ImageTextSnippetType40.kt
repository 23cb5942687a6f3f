/*
 * Declares a snippet view whose data nests two optional buttons in a bottom container, and whose
 * listener is told of a button click with both the action and that button's data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZV2ImageTextSnippetType40(context: Context) : FrameLayout(context) {

    class BottomContainer(val buttonData: ButtonData? = null, val button2Data: ButtonData? = null)

    class Data(val bottomContainer: BottomContainer? = null)

    interface Interaction {
        fun onZV2ImageTextSnippetType40ButtonClicked(actionItemData: ActionItemData?, buttonData: ButtonData?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
}
