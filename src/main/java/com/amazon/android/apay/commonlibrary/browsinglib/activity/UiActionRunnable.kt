package com.amazon.android.apay.commonlibrary.browsinglib.activity

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.application.edition.login.ui.fragment.OTPFragment
import com.application.zomato.district.R
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ZV2ResCardType16
import java.lang.ref.WeakReference

/**
 * Runnable that runs one of several actions on its target,
 * chosen by the action type
 *
 */
class UiActionRunnable(
    @JvmField val mTarget: Any?,
    @JvmField val mActionType: Int
): Runnable {

    /**
     * Runs the action that belongs to the action type
     *
     */
    override fun run() {
        // Each type casts mTarget to a fixed class; any type other than 0 to 2 goes to
        // ZV2ResCardType16.
        when (mActionType) {
            // BrowsingActivity: cancels the transaction on back press
            ON_BACK_PRESSED -> {
                val browsingActivity = mTarget as BrowsingActivity
                browsingActivity.findViewById<TextView>(R.id.loading_text)
                    .setText(R.string.canceling_your_amazon_pay_transaction)
                // The result is set before finish() so the caller receives the cancellation error.
                browsingActivity.setResult(
                    Activity.RESULT_CANCELED,
                    BrowsingActivity.buildErrorIntent(AmazonPayError("PAYMENT_ERROR",
                        "Operation Canceled by User"))
                )
                browsingActivity.finish()
            }
            // OTPFragment: focuses the otp field and shows the keyboard
            1 -> {
                val fragment = mTarget as OTPFragment
                fragment.otpBinding?.otpEditText?.requestFocus()
                val otpEditText = fragment.otpBinding?.otpEditText
                if (otpEditText != null) {
                    val inputMethodManager =
                        otpEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(otpEditText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            // PillView: shows the tooltip of the filter item
            2 -> {
                val pillView = mTarget as PillView
                val tooltip = pillView.filterItem?.tooltip
                // Nothing is shown unless the item has a tooltip and a listener is attached; the
                // button is passed by WeakReference so the listener does not hold it strongly.
                if (tooltip != null) {
                    val listener = pillView.listener
                    if (listener != null) {
                        listener.showToolTip(
                            WeakReference(pillView.getZPillButton()),
                            tooltip,
                            pillView.filterItem?.id
                        )
                    }
                }
            }
            else -> ZV2ResCardType16.runQueuedAction(mTarget as ZV2ResCardType16)
        }
    }

    // Action ids, which may be used with this runnable
    companion object {
        private const val ON_BACK_PRESSED = 0
    }
}
