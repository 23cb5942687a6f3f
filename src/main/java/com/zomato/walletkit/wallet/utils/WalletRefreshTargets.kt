/*
 * Two singletons with no members, used as EventBus targets; the dashboard fragment subscribes with
 * WalletDashboardRefreshTarget.
 */
package com.zomato.walletkit.wallet.utils

object WalletCartRefreshTarget

object WalletDashboardRefreshTarget
