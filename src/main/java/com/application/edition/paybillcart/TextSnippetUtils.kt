/*
 * Forwards a text snippet's save action to an ActivityReference, choosing the callback by whether
 * the snippet is an edit text.
 */
package com.application.edition.paybillcart

import com.application.edition.commons.base.ActivityReference
import com.application.zomato.eduikit.textsnippet.type4.EdTextSnippetDataType4

class TextSnippetUtils {

    fun performTextDataActionSave(isEditText: Boolean, data: EdTextSnippetDataType4?, actionListener: ActivityReference) {
        // Null data sends a null action and null text.
        if (isEditText) {
            actionListener.onTextChanged(data?.clickAction, data?.enteredText)
        } else {
            actionListener.onActionClicked(data?.clickAction)
        }
    }
}
