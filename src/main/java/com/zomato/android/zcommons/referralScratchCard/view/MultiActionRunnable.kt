/*
 * Runnable that, when run, reloads a wallet cart's data through the fragment's view model.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Kind 2: the wallet cart loads again. */
class MultiActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val fragment = target as ZWalletCartFragment
        // Skips the reload once the fragment is no longer added.
        if (fragment.isAdded) fragment.cartViewModel.loadCart()
    }
}
