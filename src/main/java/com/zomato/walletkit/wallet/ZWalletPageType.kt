/*
 * Page choices read by ZWalletActivity: ADD_MONEY opens the cart fragment and MONEY_SETTINGS opens
 * the dashboard.
 */
package com.zomato.walletkit.wallet

enum class ZWalletPageType {
    ADD_MONEY,
    MONEY_SETTINGS
}
