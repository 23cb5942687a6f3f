/*
 * Adapts a plain function to LifecycleObserver: every value passed to onChanged goes to callback,
 * whatever kind holds.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.lifecycle.LifecycleObserver

class CallbackObserver(private val callback: (Any?) -> Unit, private val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
