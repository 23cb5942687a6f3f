/*
 * Dispatches an observed value to one of several screens, chosen by the integer type given at
 * construction. Each branch casts the target to the class it expects and then either forwards the
 * value or makes a call derived from it.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class ResultObserver(
    private val target: Any?,
    private val type: Int
) : LifecycleObserver {

    override fun onChanged(obj: Any?) {
        when (type) {
            // Ignores the emitted value and calls the sheet's handleEvent with fixed arguments.
            0 -> BaseGenericBottomSheet.handleEvent(target as BaseGenericBottomSheet, false, true, 1)
            1 -> (target as (Any?) -> Unit).invoke(obj)
            2 -> {
                // A toggle without a click action is passed on as null, so the fragment receives
                // either usable toggle data or nothing.
                val data = obj as ToggleData?
                if (data?.clickAction != null) {
                    (target as DiningSearchV14Fragment).updateToggleData(data)
                } else {
                    (target as DiningSearchV14Fragment).updateToggleData(null)
                }
            }
            3 -> (target as ZomatoPayV3CartFragment).dineActionAnimationHelper.updateProgress(obj as DineActionProgressData)
            4 -> {
                val data = obj as TextData
                val list = (target as ConfirmLocationFragment).callbackReference?.get() as ConfirmLocationFragment.ConfirmationCallBacks?
                list?.onTextDataUpdated(data)
            }
            else -> {
                // Every type other than 0 to 4 lands here, and the payment page result is packed
                // into a retry intent.
                val data = obj as PaymentPageResultData?
                val fragment = target as RetryV2BottomSheetFragment
                val intent = Intent().apply {
                    putExtra("payment_page_result_data", data?.data)
                    putExtra("payment_page_result_trigger_action_data", data?.triggerAction)
                    putExtra("status", "retry")
                    putExtra("should_not_proceed_to_payment", fragment.viewModel?.shouldNotProceedToPayment())
                }
                // The intent is stored on the view model even when the activity cannot be finished
                // below.
                fragment.viewModel?.setResultIntent(intent)
                if (fragment.isAdded) {
                    val activity: FragmentActivity? = fragment.activity
                    // The result is set and the activity finished only when the fragment is
                    // attached and its activity is still live, which avoids calls on a closing
                    // activity.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
        }
    }
}
