/*
 * Updates views from LiveData emissions, with the constructor's type code choosing the target.
 * Code 0 toggles the tags list of an AddressSectionView. Code 1 diffs new rows into
 * SaveAddressFragment's adapter, and code 2 enables or disables FeedbackFragment's submit button.
 * Any other code forwards a bus event's completion action to the payments view model. Casts are
 * made per branch, and several are non-null, so null data throws there.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View
import com.zomato.commons.events.BusEvent
import com.zomato.commons.logging.AppLogger
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import payments.zomato.paymentkit.models.PaymentsCompletionData
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

class AddressViewObserver(private val target: Any, private val type: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val isSectionCompact = data as Boolean?
                val sectionView = target as AddressSectionView
                // A null emission throws at the non-null assertion; true shows the tags list and
                // false hides it.
                sectionView.tagsRecyclerView.visibility = if (isSectionCompact!!) View.VISIBLE else View.GONE
            }
            1 -> {
                val data = data as List<UniversalRvData>?
                val fragment = target as SaveAddressFragment
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // A lone separator is not treated as content
                    if (data!!.isNotEmpty() && !(data.size == 1 && data[0] is SeparatorItemData)) {
                        AppLogger.log("SaveAddressFragment : adapter.performDiffUtil()")
                        // The loading view is hidden only after real rows arrive, so an empty list
                        // or a lone separator leaves it showing.
                        fragment.adapter?.performDiffUtil(data, true)
                        fragment.binding.loadingView.visibility = View.GONE
                    }
                }
            }
            2 -> {
                val isEnabled = data as Boolean?
                val fragment = target as FeedbackFragment
                // A null emission throws here instead of leaving the button unchanged.
                fragment.submitButton.isEnabled = isEnabled!!
            }
            else -> {
                val data = data as BusEvent
                val fragment = target as PaymentOptionsFragment
                // A payload that isn't PaymentsCompletionData gives a null action to
                // handleClickAction.
                val completionData = data.payload as? PaymentsCompletionData
                fragment.viewModel?.handleClickAction(completionData?.completionActionData, null)
            }
        }
    }
}
