/*
 * Dispatches an observed value by type: 0 pushes a list, possibly null, into the page
 * interaction's items live data, 1 toggles the no-results view, and other types request a default
 * payment method update when the value is true.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletCallback

class MultiTypeObserver(val target: Any, val type: Int) :
    LifecycleObserver {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val items = it as List<Any>?
                val fragment = target as ConfirmLocationFragment
                val interaction = fragment.pageHost?.get()?.getInteraction()
                if (interaction != null) {
                    interaction.itemsLiveData.setValue(items)
                }
            }
            1 -> {
                (target as ChooseRestaurantActivity).binding.noResultsView.visibility =
                    if (it as Boolean) View.VISIBLE else View.GONE
            }
            else -> {
                val update = it as Boolean?
                val activity = target as TopUpWalletActivity
                // Only true sends the request; false or null is ignored.
                if (update == true) {
                    val request = DefaultPaymentMethodRequest(null, "1")
                    activity.paymentsFunctions.setDefaultPaymentMethod(TopUpWalletCallback(activity), request)
                    // Setting the flag back to false right after the call means a re-delivered
                    // value does not send the request again, since only true passes the check
                    // above.
                    activity.viewModel.updateDefaultMethodLiveData.setValue(false)
                }
            }
        }
    }
}
