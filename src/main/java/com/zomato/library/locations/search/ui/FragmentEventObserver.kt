/*
 * Reacts to a changed value for one of three fragments chosen by mode. Mode 0 forwards message
 * data to LocationSearchFragment's host controller, and mode 1 shows or hides FeedbackFragment's
 * loader. Any other mode schedules a MultiActionRunnable on ZWalletCartFragment's handler.
 */
package com.zomato.library.locations.search.ui

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.zcommons.referralScratchCard.view.MultiActionRunnable
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

class FragmentEventObserver(val fragment: Fragment, val mode: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val messageData = value as MessageData?
                (fragment as LocationSearchFragment).hostReference?.get()?.getController()?.onMessage(messageData)
            }
            1 -> {
                val isLoading = value as Boolean?
                (fragment as FeedbackFragment).loaderContainer.visibility = if (isLoading!!) View.VISIBLE else View.GONE
            }
            else -> {
                val walletCartFragment = fragment as ZWalletCartFragment
                // The handler is created on the first event and kept on the fragment for reuse,
                // and each event posts a new runnable delayed by 1000 ms.
                if (walletCartFragment.handler == null) {
                    walletCartFragment.handler = Handler()
                }
                walletCartFragment.handler?.postDelayed(MultiActionRunnable(walletCartFragment, 2), 1000)
            }
        }
    }
}
