/*
 * A frame-layout snippet holding data with an optional click action and a listener for it; taps on
 * the whole view go to a FormIconClickListener created with this view and the value 3.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.genericForm.FormIconClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class V3ImageTextSnippetType2(context: Context) : FrameLayout(context) {

    class Data(val clickAction: ActionItemData? = null)

    interface Interaction {
        fun onItemClicked(data: Data?)
    }

    var interaction: Interaction? = null
    var mData: Data? = null

    init {
        setOnClickListener(FormIconClickListener(this, 3))
    }
}
