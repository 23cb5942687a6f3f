/*
 * Reacts to observed events by the integer kind. It forwards a form event to the view model,
 * passes a pin location (possibly null) to the location view model, closes the wallet screen's
 * host activity, or sets the payments activity title.
 */
package com.zomato.android.zcommons.genericForm

import android.text.TextUtils
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment

class FormEventDispatcher(val target: Any, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as BaseGenericFormActivity).getViewModel().onFormEvent()
            1 -> {
                val info = value as PinLocationInfo?
                val fragment = target as ConfirmLocationFragment
                fragment.viewmodel.updatePinLocation(info)
            }
            2 -> {
                val fragment = target as ZWalletDashboardFragment
                // The fragment must be attached and its activity still alive, so events that
                // arrive after closing do nothing.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.finish()
                    }
                }
            }
            else -> {
                val title = value as String?
                val fragment = target as CardCVVFragment
                // isEmpty is true for null as well as an empty title, so either one leaves the
                // current title in place; hosts that are not PaymentsBaseActivity are skipped too.
                if (!TextUtils.isEmpty(title)) {
                    (fragment.activity as? PaymentsBaseActivity)?.setTitle(title)
                }
            }
        }
    }
}
