/*
 * Posts one BusEvent on EventBus that pairs a target, such as the wallet refresh singletons, with
 * optional data.
 */
package com.zomato.walletkit.wallet.utils

import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus

object RefreshDispatcher {

    @JvmStatic
    fun dispatch(target: Any, data: Any?) = EventBus.post(BusEvent(target, data))
}
