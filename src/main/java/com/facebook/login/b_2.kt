package com.facebook.login

import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment

/**
 * One of the app's deferred tasks that R8 moved under this name, chosen by [kind]: 1 loads the gift
 * card cart again.
 */
class b_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as GiftCartFragment).viewModel?.loadCart(null)
        }
    }
}
