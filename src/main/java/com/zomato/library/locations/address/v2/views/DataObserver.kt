/*
 * Applies an observed value to a screen chosen by type: 0 passes MessageData, possibly null, to
 * the fragment's page interaction, 1 shows or hides a loading view, and other types store a
 * payment instrument on the activity.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.zomato.android.locationkit.data.MessageData
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

class DataObserver(val target: Any, val type: Int) : LifecycleObserver {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val data = it as MessageData?
                val fragment = target as ConfirmLocationFragment
                val interaction = fragment.pageHost?.get()?.getInteraction()
                if (interaction != null) {
                    interaction.showMessage(data)
                }
            }
            // Casting to a non-null Boolean means a null value throws instead of leaving the view
            // as it is.
            1 -> {
                (target as ChooseRestaurantActivity).binding.loadingView.visibility =
                    if (it as Boolean) View.VISIBLE else View.GONE
            }
            else -> {
                val instrument = it as PaymentInstrument?
                val activity = target as TopUpWalletActivity
                // A null instrument throws NullPointerException at !!, so the field is only ever
                // assigned a non-null value.
                activity.paymentInstrument = instrument!!
            }
        }
    }
}
