/*
 * Applies a changed value to one of four fragments chosen by mode. Mode 0 opens an address string
 * as a URL from LocationSearchFragment. Mode 1 sets the FeedbackFragment toolbar title, and mode 2
 * shows overlay data on GiftCardClaimFragment. Any other mode makes PaymentOptionsFragment's view
 * model fetch page data again. The fragment must match the type its mode casts to.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

class FragmentDataObserver(val fragment: Fragment, val mode: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val address = value as String?
                val locationSearchFragment = fragment as LocationSearchFragment
                // The URL is opened only while the fragment is added and its activity exists and
                // is neither finishing nor destroyed, because requireContext throws on a fragment
                // that has no context.
                if (locationSearchFragment.isAdded && locationSearchFragment.getActivity() != null && !locationSearchFragment.getActivity()!!.isFinishing() && !locationSearchFragment.getActivity()!!.isDestroyed()) {
                    BasePreferencesManager.putBoolean("address_sharing_info_enabled", false)
                    LegacyUtils.openUrl(locationSearchFragment.requireContext(), address, "", null)
                }
            }
            1 -> (fragment as FeedbackFragment).toolbar.title = value as String?
            2 -> {
                val data = value as NitroOverlayData?
                val giftCardClaimFragment = fragment as GiftCardClaimFragment
                giftCardClaimFragment.nitroOverlay?.setItem(data)
                giftCardClaimFragment.nitroOverlay?.visibility = View.VISIBLE
            }
            else -> {
                val busEvent = value as BusEvent?
                (fragment as PaymentOptionsFragment).viewModel?.fetchPageData(true)
            }
        }
    }
}
