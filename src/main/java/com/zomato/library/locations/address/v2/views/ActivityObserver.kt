/*
 * Applies an observed value according to type, which fixes both the class target is cast to and
 * how the value is read: 0 forwards a coordinate to the page interaction, 1 toggles a loader, 2
 * enables or disables a submit button, and any other type shows a toast message.
 */
package com.zomato.library.locations.address.v2.views

import android.widget.Toast
import com.zomato.commons.ZLatLng
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

class ActivityObserver(val target: Any, val type: Int) :
    LifecycleObserver {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // A null coordinate, page host or interaction means nothing is pushed downstream.
                val latLng = it as ZLatLng?
                val fragment = target as ConfirmLocationFragment
                if (latLng != null) {
                    val interaction = fragment.pageHost?.get()?.getInteraction()
                    if (interaction != null) {
                        interaction.latLngLiveData.setValue(latLng)
                    }
                }
            }
            // The value is cast to a non-null Boolean, so a null value throws here.
            1 -> {
                (target as ChooseRestaurantActivity).binding.loaderButton.setLoaderVisible(it as Boolean)
            }
            2 -> {
                val enabled = it as Boolean?
                val activity = target as NativeOTPActivity
                if (enabled != null) {
                    val button = activity.submitButton
                    if (button != null) {
                        button.setButtonEnabled(enabled)
                    }
                }
            }
            else -> {
                val message = it as String?
                val activity = target as TopUpWalletActivity
                if (message != null) {
                    Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
                    // Clearing the live data after the toast means a re-delivered message hits the
                    // null check above and is not shown twice.
                    activity.viewModel.toastLiveData.setValue(null)
                }
            }
        }
    }
}
