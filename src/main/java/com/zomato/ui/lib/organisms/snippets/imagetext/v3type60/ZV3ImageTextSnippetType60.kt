/*
 * Holds the data and listener slot that an image-text snippet uses to report clicks. Data carries
 * a click action and a button, and Interaction has one callback for the whole snippet and one for
 * the bottom button. During construction the view adds a ZButton as a child and sets a
 * ClickRouter, built from this view and 9, as that button's click listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An image-text snippet whose tap and bottom button send their actions to [interaction]. */
class ZV3ImageTextSnippetType60 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val clickAction: ActionItemData? = null, val button: ButtonData? = null) : Serializable

    interface Interaction {
        fun onV3Type60Clicked(clickAction: ActionItemData?)
        fun onV3Type60BottomButtonClicked(clickAction: ActionItemData?, data: Data?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
    /**
     * Kotlin runs property initializers and init blocks in the order they are declared, so this
     * button exists and is attached before init sets its listener.
     */
    val bottomButton = ZButton(context).also { addView(it) }

    init {
        bottomButton.setOnClickListener(ClickRouter(this, 9))
    }
}
