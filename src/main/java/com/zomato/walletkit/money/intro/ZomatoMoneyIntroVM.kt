/*
 * Loading contract: fetchData takes a refresh flag and optional extra string parameters.
 */
package com.zomato.walletkit.money.intro

interface ZomatoMoneyIntroVM {
    fun fetchData(isRefresh: Boolean, extraParams: HashMap<String, String>?)
}
