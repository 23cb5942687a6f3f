/*
 * Makes a span of text clickable so that a tap passes the button's clickAction to an optional
 * callback; with no callback, a tap does nothing.
 */
package com.application.zomato.eduikit.utils

import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ActionClickableSpan(
    val action: ((ActionItemData) -> Unit)?,
    val buttonData: ButtonData
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action?.invoke(buttonData.clickAction)
    }
}
