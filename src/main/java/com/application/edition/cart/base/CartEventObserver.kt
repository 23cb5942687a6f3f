/*
 * Reloads the cart fragment whenever the observed Event carries a CartRefreshEvent key; other keys
 * are ignored.
 */
package com.application.edition.cart.base

import androidx.lifecycle.Observer
import com.application.zomato.eduikit.utils.CartRefreshEvent
import com.zomato.commons.events.Event

class CartEventObserver(
    val fragment: GenericCartFragment,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // A value that is not an Event throws ClassCastException.
        val event = value as Event
        (event.key as? CartRefreshEvent)?.let {
            fragment.reloadCart()
        }
    }
}
