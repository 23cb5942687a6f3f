/*
 * Handles navigation and visibility emissions, with the constructor's type code choosing the
 * action. Code 0 shows or hides an AddressSectionView's error view. Code 1 starts location search
 * from a SaveAddressFragment. Code 2 either opens location confirmation or fetches the current
 * location, then posts follow-up work. Code 3 forwards a feedback selection. Any other code sets
 * up the payments header. Target and data are cast per branch, so a code used with the wrong
 * target fails at the cast.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View
import com.application.zomato.district.R
import com.application.zomato.eduikit.imagetext.type16.ClickListenerDispatcher
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationPostRunnable
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.lib.utils.AnimationUtility
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

class AddressNavigationObserver(private val target: Any, private val type: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                // Only true shows the error view; null and false both hide it.
                val shouldShow = data as Boolean?
                val sectionView = target as AddressSectionView
                if (shouldShow == true) {
                    sectionView.errorView.visibility = View.VISIBLE
                    // The animation runs only when the view is being shown.
                    AnimationUtility.animateView(sectionView.errorView)
                } else {
                    sectionView.errorView.visibility = View.GONE
                }
            }
            1 -> {
                val config = data as LocationSearchActivityStarterConfig?
                val fragment = target as SaveAddressFragment
                // A null config is ignored, so no search starts.
                if (config != null) {
                    fragment.communicator.startLocationSearch(config)
                }
            }
            2 -> {
                val config = data as Pair<ConfirmLocationFragment.InitModel?, Boolean>?
                val fragment = target as LocationSearchFragment
                // This tracking event fires on every emission, even when the config is null or the
                // fragment is detached.
                LocationTrackerImpl.trackEvent("location_search_show_current_location")
                if (config != null && fragment.isAdded) {
                    // With an init model, confirmation opens directly; without one, the current
                    // location is fetched first.
                    if (config.first != null) {
                        fragment.interactionReference?.get()?.openConfirmLocation(config.first!!)
                    } else {
                        fragment.interactionReference?.get()?.getLocationFetcher()?.fetchLocation()
                    }
                    // In both cases a LocationPostRunnable carrying the config is posted on the
                    // root view 200 ms later.
                    ViewUtils.getRootView(fragment.binding).postDelayed(LocationPostRunnable(fragment, config), 200L)
                }
            }
            3 -> {
                // This cast is non-null, so a null emission throws here.
                val button = data as Pair<Int, Int>
                val fragment = target as FeedbackFragment
                // Both Ints of the pair are passed straight to updateSelection in order.
                fragment.getViewModel().updateSelection(button.first, button.second)
            }
            else -> {
                val data = data as PaymentsNavigationHeaderData?
                val fragment = target as PaymentOptionsFragment
                // The back button's listener is set again on every emission, replacing any earlier
                // one.
                fragment.backButton?.setOnClickListener(ClickListenerDispatcher(fragment, 8))
                // When data is null, the title gets null title data; it is styled with the
                // color_text_default attribute.
                fragment.titleView?.applyTextData(
                    ZTextData.Companion.create(
                        34,
                        data?.titleData,
                        colorAttr = R.attr.color_text_default
                    )
                )
            }
        }
    }
}
