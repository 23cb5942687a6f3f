/*
 * A LinearLayout that holds an expandable FrameLayout and a ZButton. Its Data carries the default
 * expansion state, the expand and collapse button settings and a button, and its Interaction
 * callback receives ButtonData.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZAccordionSnippetType17(context: Context) : LinearLayout(context) {

    class ButtonConfig(val button: ButtonData? = null)

    class Data(
        var defaultIsExpanded: Boolean? = null,
        val expandButtonConfig: ButtonConfig? = null,
        val collapseButtonConfig: ButtonConfig? = null,
        val button: ButtonData? = null
    )

    interface Interaction {
        fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
    val expandableContainer = FrameLayout(context).also { addView(it) }
    /**
     * Added after expandableContainer; orientation is never set here, so the button follows the
     * container in LinearLayout's default horizontal order.
     */
    val toggleButton = ZButton(context).also { addView(it) }
}
