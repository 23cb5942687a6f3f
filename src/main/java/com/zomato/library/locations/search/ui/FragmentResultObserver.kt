/*
 * Mode 0 hands a network state to LocationSearchFragment's contract for address handling. Any
 * other mode launches an activity for result from ZWalletCartFragment using an intent and request
 * code pair.
 */
package com.zomato.library.locations.search.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zomato.library.locations.address.v2.network.LocationNetworkState
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

class FragmentResultObserver(val fragment: Fragment, val mode: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as LocationNetworkState?
                (fragment as LocationSearchFragment).contractReference?.get()?.handleAddressResponse(state)
            }
            else -> {
                val payload = value as Pair<Intent, Int>?
                val walletCartFragment = fragment as ZWalletCartFragment
                // Launches only with a payload while the fragment is added and its activity is
                // neither finishing nor destroyed, since a detached fragment throws on
                // startActivityForResult.
                if (payload != null && walletCartFragment.isAdded && walletCartFragment.activity.let { it != null && !it!!.isFinishing() && !it.isDestroyed() }) {
                    walletCartFragment.startActivityForResult(payload.first, payload.second)
                }
            }
        }
    }
}
