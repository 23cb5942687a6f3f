package com.zomato.library.locations.address.v2.views

import com.zomato.lifecycle.LifecycleObserver

/**
 * Null values reach callback unchanged.
 */
class CallbackObserver<T>(val callback: (t: T?) -> Unit, val type: Int) : LifecycleObserver {
    override fun onChanged(it: Any?) {
        // Every type forwards the value to the wrapped callback.
        when (type) {
            0 -> callback(it as T?)
            else -> callback(it as T?)
        }
    }
}
