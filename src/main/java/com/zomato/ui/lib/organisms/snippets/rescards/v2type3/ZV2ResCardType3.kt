/*
 * Adds a top-right button and a circular icon view as children. Their clicks go to a
 * FormClickListener built with code 6 and a FormIconClickListener built with code 5, each given
 * this card. interaction is typed Any?, so any object can be stored there, and the Interaction
 * methods take the id, button data and icon data that mData holds.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.genericForm.FormClickListener
import com.zomato.android.zcommons.genericForm.FormIconClickListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The card's top-right button and circular icon go to its interaction when that is the card's. */
class ZV2ResCardType3(context: Context) : FrameLayout(context) {

    class Data(val id: String? = null, val topRightButton: ButtonData? = null, val circularIconData: IconData? = null)

    interface Interaction {
        fun onTopRightButtonClicked(buttonData: ButtonData?)
        fun onTopRightCircularIconClicked(id: String?, view: View?, iconData: IconData?)
    }

    var interaction: Any? = null
    var mData: Data? = null
    val topRightButton = View(context)
    val circularIconView = View(context)

    init {
        addView(topRightButton)
        addView(circularIconView)
        topRightButton.setOnClickListener(FormClickListener(this, 6))
        circularIconView.setOnClickListener(FormIconClickListener(this, 5))
    }
}
