/*
 * Handles an action on the suffix button, choosing between two outcomes based on the text data.
 */
package com.application.zomato.eduikit.utils

import androidx.compose.foundation.text.y
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import kotlin.jvm.internal.Lambda

private class TextUtilsSetDTTextDataSuffixButtonAction(
    val textData: ZTextData,
    val view: StaticTextView,
    val parsedText: CharSequence,
    val suffixButton: ButtonData,
) : Lambda<Unit>(1), (ActionItemData) -> Unit {
    override fun invoke(clickAction: ActionItemData) {
        // When a truncation line limit is set, the view's text is replaced by parsedText and
        // redrawn. Otherwise the suffix button's own clickAction is passed to y.a, not the
        // clickAction argument.
        if (textData.truncationMaxLineCount != null) {
            view.text = parsedText
            view.invalidate()
        } else {
            y.a?.handleAction(view.context, suffixButton.clickAction)
        }
    }
}
