/*
 * Dispatches each observed value to one of five owners chosen by routeId. Depending on the route,
 * the value becomes a fragment or view-model call, a finish of the host activity, or a launch of
 * the payment web view, and its expected type differs per route.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Intent
import android.os.Bundle
import com.zomato.android.locationkit.utils.LocationFlow
import com.zomato.commons.events.BusEvent
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

// Hands each observed value to the owner picked by routeId.
public class ViewEventRouter(val target : Any, val routeId : Int): LifecycleObserver {
    public override fun onChanged(data : Any?) {
        when (routeId) {
            0 -> {
                val input0 = data as Int
                (target as SaveAddressFragment).handleIntEvent(input0)
            }
            1 -> {
                // The LocationFlow is forced non-null only when a view model is reachable, so a
                // null value throws in that case alone; without a callback the value is dropped.
                val input0 = data as LocationFlow?
                val viewModel = (target as LocationSearchFragment).callbackRef?.get()?.getLocationSearchViewModel()
                if (viewModel != null) {
                    viewModel.locationFlow = input0!!
                }
            }
            // The emitted value is ignored: any emission closes the hosting activity, if the
            // fragment still has one.
            2 -> {
                (target as FeedbackFragment).activity?.finish()
            }
            3 -> {
                val input0 = data as BusEvent
                val fragment = target as GiftCardCustomisationFragment
                // Events whose payload is not GenericRefreshData are ignored. For a refresh
                // payload, refreshRequested is set before the view model handles it, even when
                // viewModel is null.
                val refreshData = input0.data as? GenericRefreshData
                if (refreshData != null) {
                    fragment.refreshRequested = true
                    fragment.viewModel?.handleRefreshData(refreshData)
                }
            }
            else -> {
                val input0 = data as Bundle?
                val activity = target as PaymentsActivity
                // The emitted Bundle, which must be non-null, becomes the extras of the web-view
                // launch, and its result returns under webviewRequestCode.
                val intent = Intent(activity, PaymentWebviewActivity::class.java)
                intent.putExtras(input0!!)
                activity.startActivityForResult(intent, activity.webviewRequestCode)
            }
        }
    }

}
