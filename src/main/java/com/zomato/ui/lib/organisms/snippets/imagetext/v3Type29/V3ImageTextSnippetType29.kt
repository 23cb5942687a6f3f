/*
 * A frame-layout snippet whose data nests an optional bottom button and whose listener receives
 * that button's data. handleButtonClick passes a non-null action to the app's communicator with
 * this view's context.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An image-text snippet whose bottom button runs its action and tells [snippetClickListener]. */
class V3ImageTextSnippetType29 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class BottomContainer(val button: ButtonData? = null) : Serializable

    class Data(val bottomContainer: BottomContainer? = null) : Serializable

    interface SnippetClickListener {
        fun onV3ImageTextSnippetType29BottomButtonClicked(button: ButtonData?)
    }

    var snippetClickListener: SnippetClickListener? = null
    var data: Data? = null

    fun handleButtonClick(clickAction: ActionItemData?) {
        // With a null action the call returns without reaching the communicator.
        clickAction?.let { AppContextHolder.communicator.handleClickAction(context, it) }
    }
}
