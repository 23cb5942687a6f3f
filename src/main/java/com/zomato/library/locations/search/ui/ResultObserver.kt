/*
 * Routes a change callback to one of four handlers by kind, casting target and value to what each
 * needs. Kind 0 sends a ZomatoLocation back as the activity result and finishes, kind 1 forwards
 * action data to a review fragment, kind 2 clears and reloads a gift card screen, and other kinds
 * load a list into a payment adapter.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Intent
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.ActionHelper
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

class ResultObserver(val target: Any, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val location = value as ZomatoLocation?
                val activity = target as LocationSearchActivity
                ActionHelper.hideKeyboard(activity)
                val intent = Intent()
                intent.putExtra("extra_zomato_location", location)
                activity.setResult(Activity.RESULT_OK, intent)
                location!!
                activity.finish()
            }

            1 -> {
                val data = value as ActionItemData?
                val fragment = target as WriteReviewFragment
                fragment.handleActionItem(data)
            }

            // This branch ignores value; any change triggers the clear-and-refresh.
            2 -> {
                val fragment = target as GiftCardBalanceFragment
                fragment.adapter?.clearData()
                fragment.viewModel.refreshData()
            }

            else -> {
                val list = value as List<*>?
                val fragment = target as PaymentOptionsFragment
                // If adapter is null the call is skipped and list!! is never evaluated, so a null
                // list only throws when an adapter exists.
                fragment.adapter?.setData(list!!)
            }
        }
    }
}
