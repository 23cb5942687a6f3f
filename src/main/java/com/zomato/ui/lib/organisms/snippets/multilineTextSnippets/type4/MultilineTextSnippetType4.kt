/*
 * A FrameLayout that holds one ZButton. setButtonData binds the button and sets a
 * ResPageClickHandler, built from 1, this view and the data, as its listener.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.dining.resPageV2.ResPageClickHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A multi-line text snippet whose button's action goes to [interaction].
 */
class MultilineTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?)
    }

    /**
     * Created during construction and added as a child, so setButtonData can be called at any time
     * after the view exists.
     */
    val button = ZButton(context).also { addView(it) }

    fun setButtonData(data: ButtonData?) {
        button.bindButtonData(data)
        // With null data the listener becomes null, which removes any listener left from an
        // earlier bind.
        button.setOnClickListener(data?.let { ResPageClickHandler(1, this, it) })
    }
}
