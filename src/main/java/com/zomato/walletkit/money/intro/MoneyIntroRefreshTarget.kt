/*
 * Singleton with no members; its single instance can serve as an event target that is compared by
 * identity.
 */
package com.zomato.walletkit.money.intro

object MoneyIntroRefreshTarget
