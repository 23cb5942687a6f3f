/*
 * Routes dialog and text-field callbacks to the owner and payload objects, casting them on every
 * call. The action callbacks pass the chosen item to a WriteReviewFragment, then dismiss an
 * AlertDialog. onTextChanged refreshes a TextFieldSnippet counter, vibrates it and schedules a
 * reset.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import android.os.Handler
import android.view.HapticFeedbackConstants
import com.application.zomato.eduikit.utils.TextCounterRunnable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldListener
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippet

/**
 * Each instance suits one role: the action callbacks need a WriteReviewFragment and an
 * AlertDialog, and onTextChanged needs a TextFieldSnippet and TextFieldData; any other types throw
 * ClassCastException.
 */
class ActionDialogListener(private val owner:Any,private val payload: Any):ActionItemListener,TextFieldListener {
    override fun onActionSelected(actionData: ActionItemData) {
        (owner as WriteReviewFragment).handleActionItem(actionData)
        (payload as AlertDialog).dismiss()
    }

    override fun onTextChanged() {
        val snippet = owner as TextFieldSnippet
        val counterView = snippet.counterView
        val data = payload as TextFieldData
        val maxTextLength = data.maxTextLength
        snippet.updateCounterText(counterView, (maxTextLength ?: 0) + 1, data.maxTextLength)
        snippet.counterView?.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
        )
        val handler: Handler = snippet.handler
        // Clearing all pending work leaves a single reset runnable, so each keystroke pushes the
        // reset back by counterResetDelay.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(TextCounterRunnable(snippet, data), snippet.counterResetDelay)
    }

    override fun onActionConfirmed(actionData: ActionItemData) {
        (owner as WriteReviewFragment).handleActionItem(actionData)
        (payload as AlertDialog).dismiss()
    }

    override fun onActionCancelled(actionData: ActionItemData) {
        (owner as WriteReviewFragment).handleActionItem(actionData)
        (payload as AlertDialog).dismiss()
    }
}
