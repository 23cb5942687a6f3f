/*
 * Forwards every change event to action unchanged; switchId only picks which companion is touched
 * first, with 0 touching none, 1 and 2 each naming one class, and any other value the wallet view
 * model's.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.walletkit.wallet.cart.ZWalletBaseCartVMImpl

class SwitchingObserver(
    private val action: (Any?) -> Unit,
    private val switchId: Int
): LifecycleObserver {

    // The bare companion references only make sure the owning class is loaded before the action runs.
    override fun onChanged(event: Any?) {
        when (switchId) {
            0 -> action(event)
            1 -> {
                BaseCartFragment.Companion
                action(event)
            }

            2 -> {
                ChatFormFragment.Companion
                action(event)
            }

            else -> {
                ZWalletBaseCartVMImpl.Companion
                action(event)
            }
        }
    }
}
