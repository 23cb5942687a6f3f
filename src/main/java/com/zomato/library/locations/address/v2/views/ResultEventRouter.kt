/*
 * Dispatches each value an observed stream emits to one of five owners, chosen once by the routeId
 * given at construction. Routes 0 to 3 cast target to a specific fragment or activity and the
 * value to that route's type, and any other routeId treats target as a PaymentsActivity. The
 * target and routeId must be paired correctly when the router is built, because a mismatched
 * target or value type only fails when onChanged casts it. No state is kept between calls beyond
 * the two constructor fields.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Intent
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.logging.AppLogger
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

// Hands each observed value to the owner picked by routeId.
public class ResultEventRouter(val target : Any, val routeId : Int): LifecycleObserver {
    public override fun onChanged(data : Any?) {
        when (routeId) {
            0 -> {
                // The value is the list item that changed. It is found in the adapter by equality
                // through indexOf, so only an item still in the list causes a redraw, and only of
                // that one row.
                val input0 = data as UniversalRvData?
                val fragment = target as SaveAddressFragment
                // When isAdded is false the fragment is not attached to its activity, and the
                // update is dropped.
                if (input0 != null && fragment.isAdded) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val items = adapter.items
                        val position = items.indexOf(input0)
                        // indexOf returns -1 for an item not in the list, which fails the lower
                        // bound, so an absent item is skipped without notifying the adapter.
                        if (position >= 0 && position < items.size) {
                            AppLogger.debug("SaveAddressFragment : updateSingleItemEvent : adapter.notifyItemChanged(position) : position -> "
                                    + position)
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val input0 = data as Pair<ZomatoLocation, ResultType>?
                val fragment = target as LocationSearchFragment
                if (input0 != null && fragment.isAdded) {
                    // INTERNAL results go through the view model's reset-and-select sequence,
                    // EXTERNAL ones go to handleExternalLocation, and any other ResultType is
                    // ignored.
                    when (input0.second) {
                        ResultType.INTERNAL -> {
                            val viewModel = fragment.callbackRef?.get()?.getLocationSearchViewModel()
                            if (viewModel != null) {
                                val location = input0.first
                                // Only when both the map-search and other-address flows are on is
                                // the map flow reset first; the location is then marked as a
                                // non-map, other_address_search action before it is published.
                                if (viewModel.isMapSearchFlow && viewModel.isOtherAddressFlow) {
                                    viewModel.mapFlowResetEvent.setValue(null)
                                    location.setMapFlow(false)
                                    location.setActionType("other_address_search")
                                }
                                // The search reset is set before the new location, so the
                                // selection is the last value published.
                                viewModel.searchResetEvent.setValue(null)
                                viewModel.selectedLocation.setValue(location)
                            }
                        }
                        ResultType.EXTERNAL -> {
                            fragment.callbackRef?.get()?.getLocationSearchViewModel()?.handleExternalLocation(input0.first)
                        }
                        else -> Unit
                    }
                }
            }
            2 -> {
                val input0 = data as DineActionProgressData?
                val fragment = target as ZWalletCartFragment
                // Only once the atomic UI kit has been initialised
                if ((if (AtomicInitHolder.communicator != null) AtomicInitConfig.instance else null) != null) {
                    // The value is forced non-null here, so a null emission throws once the atomic
                    // UI kit is initialised.
                    fragment.progressStateHolder.update(input0!!)
                }
            }
            3 -> {
                // The cast is to a non-null String, so a null value makes the cast throw before
                // onResultMessage runs.
                val input0 = data as String
                (target as ADCBTouchPointsActivity).onResultMessage(input0)
            }
            else -> {
                // On the fallback route the observed value is ignored. The activity's own launch
                // extra "message" is copied into a fresh Intent and passed to deliverResult, and
                // it stays null when the extra or the extras bundle is absent.
                val activity = target as PaymentsActivity
                val intent = Intent()
                val message = activity.intent.extras?.getString("message")
                intent.putExtra("message", message)
                activity.deliverResult(intent)
            }
        }
    }

}
