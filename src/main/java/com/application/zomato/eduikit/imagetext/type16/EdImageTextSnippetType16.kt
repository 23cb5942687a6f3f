/*
 * Declares a frame layout holding one button, with its own data class and an interaction callback
 * that takes a click action. The button's click listener is a ClickHandler built from this view
 * and the number 1, while interaction and currentData are public settable fields on the view.
 */
package com.application.zomato.eduikit.imagetext.type16

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet whose right button sends its click action to [interaction]. */
class EdImageTextSnippetType16 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val rightButton: ButtonData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
    /**
     * Created and added to the frame as the view is built, so it exists before init sets its click
     * listener.
     */
    val rightButton = ZButton(context).also { addView(it) }

    init {
        rightButton.setOnClickListener(ClickHandler(this, 1))
    }
}
