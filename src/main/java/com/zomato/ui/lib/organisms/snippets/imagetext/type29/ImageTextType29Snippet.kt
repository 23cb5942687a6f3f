/*
 * Shows one end button whose label comes from the bound data's bottom container. setData stores
 * the data and sets the label; a null anywhere on that path leaves the button with no text. The
 * listener is fixed at construction, since it is a val handed to the button's
 * ClickableLayoutListener in init.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.zomato.library.locations.address.v2.views.ClickableLayoutListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ImageTextType29Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: ButtonClickListener? = null
) : FrameLayout(context, attrs) {

    interface ButtonClickListener {
        fun onType29ButtonClicked(clickAction: ActionItemData?)
    }

    var snippetData: ImageTextSnippetDataType29? = null
    val endButton = Button(context)

    init {
        addView(endButton)
        endButton.setOnClickListener(ClickableLayoutListener(this, listener, 1))
    }

    fun setData(data: ImageTextSnippetDataType29?) {
        snippetData = data
        endButton.text = data?.bottomContainer?.endButtonData?.text
    }
}
