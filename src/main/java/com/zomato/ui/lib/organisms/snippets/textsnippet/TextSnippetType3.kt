/*
 * A row with a title and a right icon shown as the icon's code text; setData fills both and gives
 * right-icon taps to a FaqClickListener built with this view. Interaction's callback takes a
 * RightIconClickCallback.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.widget.LinearLayout
import com.zomato.android.zcommons.faq.views.FaqClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class TextSnippetType3(context: Context, var interaction: Interaction? = null) : LinearLayout(context) {

    val titleView = ZTextView(context).also { addView(it) }
    val rightIconView = ZTextView(context).also { addView(it) }

    fun setData(title: ZTextData?, rightIcon: IconData?) {
        titleView.setTextData(title)
        rightIconView.text = rightIcon?.code
        // With no icon the click listener is set to null, clearing one left from an earlier bind.
        rightIconView.setOnClickListener(rightIcon?.let { FaqClickListener(4, it, this) })
    }

    interface Interaction {
        fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, callback: RightIconClickCallback)
    }
}
