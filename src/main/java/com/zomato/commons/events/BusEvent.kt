/*
 * An Event whose key is its routing key on EventBus, with an optional payload; type and data are
 * aliases of key and payload.
 */
package com.zomato.commons.events

data class BusEvent(override val key: Any, val payload: Any? = null) : Event {

    val type: Any
        get() = key

    val data: Any?
        get() = payload
}
