/*
 * A snippet view in which the whole card and its right icon each get their own listener in init: a
 * FormClickListener and a FormIconClickListener, both built from this view and 4. Data carries the
 * card's click action and the right icon's data, and Interaction has one callback for each.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.genericForm.FormClickListener
import com.zomato.android.zcommons.genericForm.FormIconClickListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The card's tap and its right icon's tap go to the interaction. */
class ZV4ImageTextSnippetType1VH(context: Context) : FrameLayout(context) {

    class Data(val clickAction: ActionItemData? = null, val rightIcon: IconData? = null)

    interface Interaction {
        fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?)
        fun onRightIconClicked(iconData: IconData?)
    }

    var interaction: Interaction? = null
    var mData: Data? = null
    val rightIconView = View(context)

    init {
        addView(rightIconView)
        // This listener sits on the FrameLayout itself while the icon's sits on the child. A
        // clickable child takes the touch, so a tap on the icon reaches only the icon's listener.
        setOnClickListener(FormClickListener(this, 4))
        rightIconView.setOnClickListener(FormIconClickListener(this, 4))
    }
}
