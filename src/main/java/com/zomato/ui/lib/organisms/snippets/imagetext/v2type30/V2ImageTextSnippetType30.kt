/*
 * A frame-layout snippet holding optional button data in mData and a listener that receives a
 * button's action when it is clicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.genericForm.FormClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class V2ImageTextSnippetType30(context: Context) : FrameLayout(context) {

    class Data(val button: ButtonData? = null)

    interface Interaction {
        fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var mData: Data? = null

    init {
        // Taps anywhere on the view go to a FormClickListener created with this view and the value
        // 3.
        setOnClickListener(FormClickListener(this, 3))
    }
}
