/*
 * Dispatches one change callback to one of three handlers, chosen by kind, each casting target and
 * value to the types that handler needs. Kind 0 returns an add-address result to the calling
 * activity and closes it, kind 1 passes a Resource to an API fragment, and any other kind shows a
 * payment popup.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Intent
import com.zomato.commons.helpers.ActionHelper
import com.zomato.commons.network.Resource
import com.zomato.library.locations.search.model.AddAddressResult
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/**
 * kind must match target's type; a mismatch throws ClassCastException at the cast.
 */
class ResponseObserver(val target: Any, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as AddAddressResult
                val activity = target as LocationSearchActivity
                ActionHelper.hideKeyboard(activity)
                val intent = Intent()
                val addressAction = result.addressAction
                // Extras are only added when present, so a receiver sees missing keys rather than
                // null entries.
                if (addressAction != null) {
                    intent.putExtra("extra_address_action", addressAction)
                }
                val addressModel = result.addressModel
                if (addressModel != null) {
                    intent.putExtra("extra_address_model", addressModel)
                }
                // The result is set before finish so the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            1 -> {
                val resource = value as Resource<*>?
                val fragment = target as BaseApiFragment
                fragment.handleResource(resource!!)
            }

            else -> {
                val popup = value as Popup?
                val fragment = target as PaymentOptionsFragment
                fragment.interactionListener?.showPopup(popup)
            }
        }
    }
}
