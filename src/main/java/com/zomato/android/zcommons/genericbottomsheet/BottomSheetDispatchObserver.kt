/*
 * Routes one observed value to one of several screens, chosen by the integer fixed at
 * construction. The owner is cast to the type that branch expects, and the value is cast to that
 * branch's payload, so whoever builds the observer must pair owner and branch consistently. The
 * branches cover a generic sheet's second bottom button, an OTP resend countdown, a plain
 * callback, a location loader, launching an activity from a gift-card screen and refreshing a
 * retry list.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.utils.ButtonBinder
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

// Shared observer; branch selects which owner it serves and how the value is applied.
class BottomSheetDispatchObserver(private val owner: Any, private val branch: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        val target = owner

        when (branch) {
            0 -> {
                // A null ButtonData hides the button; otherwise a missing type and size default to
                // "solid" and "large" before the button is bound and styled.
                val appliedValue = value as ButtonData?
                (target as BaseGenericBottomSheet).run {
                    if (appliedValue == null) {
                        bottomButton2.visibility = View.GONE
                    } else {
                        appliedValue?.type = appliedValue?.type ?: "solid"
                        appliedValue?.size = appliedValue?.size ?: "large"
                        bindButton(appliedValue, bottomButton2)
                        ButtonBinder.applyButtonData(bottomButton2 as? ViewGroup, appliedValue)
                        // Called only after both bindButton and ButtonBinder have applied the new
                        // data.
                        updateBottomButton2()
                    }
                }
            }
            1 -> {
                // Any value other than -1 takes the countdown path: the resend button is switched
                // off and labelled with otpTargetText, a space, the value and "s", so 30 gives
                // "<otpTargetText> 30s"; -1 switches it back on with the "Resend OTP" label.
                val l = value as Long?
                (target as BaseOTPBottomSheet).run {
                    if (l == null || l != -1L) {
                        resendOTPButton.transition(false)
                        BaseOTPBottomSheet.updateResendButton(resendOTPButton, resendOTPButton.isOn == true, "text", "medium", otpTargetText + " " + l + "s")
                    } else {
                        resendOTPButton.transition(true)
                        BaseOTPBottomSheet.updateResendButton(resendOTPButton, resendOTPButton.isOn == true, "text", "medium", "Resend OTP")
                    }
                }
            }
            2 -> {
                // The value is passed on unchanged, so the owner must be a one-argument function.
                val it = value
                (target as (((Any?) -> Unit))).invoke(it)
            }
            3 -> {
                val showLoader = value as Boolean?
                (target as ConfirmLocationFragment).run {
                    // Only an explicit true shows the progress view; false and null both hide it.
                    progressView?.visibility = if (showLoader == true) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                // A null pair is ignored; otherwise the activity is started only while the
                // fragment is added and its host activity is neither finishing nor destroyed,
                // using the pair's second member as the request code.
                val uiData = value as Pair<Intent, Int?>?
                uiData?.let { pair ->
                    (target as GiftCartFragment).takeIf { it.isAdded }?.run {
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            startActivityForResult(pair.first, pair.second as Int)
                        }
                    }
                }
            }
            else -> {
                val uiData = value as List<Nothing>?
                (target as RetryV2BottomSheetFragment).run {
                    // The list replaces the adapter's items; nothing happens when the adapter is
                    // null.
                    adapter?.updateItems(uiData!!)
                }
            }
        }
    }
}
