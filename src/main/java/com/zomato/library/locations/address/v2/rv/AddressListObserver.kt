/*
 * Routes each LiveData emission to one of several unrelated screens, and the constructor's type
 * code picks which one. Code 0 grows or shrinks an AddressSectionView's tag list. Codes 1 and 4
 * and above show toasts. Code 2 forwards a load state, and code 3 schedules delayed work on
 * FeedbackFragment's list. Before acting, onChanged casts both target and data to the types that
 * code expects. A type code paired with the wrong target therefore fails at the cast.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.Toast
import androidx.camera.camera2.internal.p
import com.application.zomato.district.R
import com.zomato.commons.helpers.ActionHelper
import com.zomato.commons.network.LoadState
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/**
 * The target and type must be chosen together. Each branch below casts target to a different
 * class.
 */
class AddressListObserver(private val target: Any, private val type: Int) : LifecycleObserver {

    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                // Because the cast is nullable, null data passes it. Null then takes the expand
                // branch if all tags aren't already showing.
                val defaultAddress = data as AddressTag?
                val sectionView = target as AddressSectionView
                // The error view is hidden on every emission, whichever branch follows.
                sectionView.errorView.visibility = View.GONE
                // Collapse to the default tag, or expand with all non-default tags
                if (defaultAddress != null && defaultAddress.default && sectionView.showingAllTags) {
                    val adapter = sectionView.adapter
                    if (adapter != null) {
                        adapter.removeItems(0, adapter.items.size - 1)
                    }
                    // The showingAllTags flag makes the two branches alternate, so a repeated
                    // emission of the same state neither removes nor inserts twice.
                    sectionView.showingAllTags = false
                } else if ((defaultAddress == null || !defaultAddress.default) && !sectionView.showingAllTags) {
                    val tagField = sectionView.tagField
                    if (tagField != null) {
                        val adapter = sectionView.adapter
                        if (adapter != null) {
                            // Each non-default tag is wrapped with the shared selected-tag holder
                            // and enabled flag. For example, [Home(default), Work, Other] becomes
                            // Work and Other, inserted at index 0.
                            val tags = tagField.list.filter { !it.default }.map {
                                AddressTagWithSelection(it, tagField.selectedAddressTag, tagField.tagsEnabled)
                            }
                            adapter.addItems(0, tags.toMutableList())
                        }
                        // The flag is set whenever tagField exists, even if the adapter was null
                        // and nothing was inserted.
                        sectionView.showingAllTags = true
                    }
                    // The list scrolls to the front so the inserted tags are visible; this runs
                    // even when tagField is null.
                    sectionView.tagsRecyclerView.scrollToPosition(0)
                }
            }
            1 -> {
                val error = data as String?
                val fragment = target as SaveAddressFragment
                // A null error is ignored, and the toast needs the fragment to be attached to
                // obtain a context.
                if (error != null && fragment.isAdded) {
                    ActionHelper.hideKeyboard(fragment.activity)
                    Toast.makeText(fragment.context, error, Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                // The Int in first is passed through as updateLoadState's second argument,
                // alongside the state.
                val data = data as Pair<Int, LoadState?>?
                val fragment = target as LocationSearchFragment
                if (data != null) {
                    val loadState = data.second
                    if (loadState != null && fragment.isAdded) {
                        // If the reference's get() returns null, the update is skipped.
                        fragment.contractReference?.get()?.updateLoadState(loadState, data.first)
                    }
                }
            }
            3 -> {
                val position = data as Int?
                val fragment = target as FeedbackFragment
                // The work is posted on the recycler's own queue and runs 700 ms later.
                fragment.recyclerView.postDelayed(p(2, fragment, position), 700L)
            }
            else -> {
                // This branch handles every type code other than 0 to 3.
                val error = data as String?
                val fragment = target as PaymentOptionsFragment
                val activity = fragment.takeIf { it.isAdded }?.activity
                // No toast is shown into a detached fragment or a finishing or destroyed activity.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // A null error falls back to the generic payments_error_message string.
                    Toast.makeText(
                        activity,
                        error ?: activity.getString(R.string.payments_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
