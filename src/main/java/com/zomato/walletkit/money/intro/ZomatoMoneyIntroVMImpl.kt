/*
 * Abstract ViewModel that takes on the intro contract; subclasses must implement fetchData.
 */
package com.zomato.walletkit.money.intro

import androidx.lifecycle.ViewModel

abstract class ZomatoMoneyIntroVMImpl : ViewModel(), ZomatoMoneyIntroVM
