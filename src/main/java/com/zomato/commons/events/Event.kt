/*
 * A single key; EventBus finds subscribers by equality of this key.
 */
package com.zomato.commons.events

interface Event {
    val key: Any
}
