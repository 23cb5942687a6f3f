/*
 * A LinearLayout that holds a Data with a click action and two buttons, plus an Interaction
 * listener with three callbacks that each receive an ActionItemData. data is a read-only alias of
 * accordionData, so setting accordionData changes what data returns.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class AccordionSnippetType8View(context: Context) : LinearLayout(context) {

    class Data(
        val clickAction: ActionItemData? = null,
        val rightButton: ButtonData? = null,
        val bottomButton: ButtonData? = null
    ) : Serializable

    interface Interaction {
        fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?)
        fun onAccordion8RightButtonClicked(clickAction: ActionItemData?)
        fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?)
    }

    var accordionData: Data? = null
    var listener: Interaction? = null

    val data: Data?
        get() = accordionData
}
