/*
 * Adapts a plain lambda to LifecycleObserver so any (Any?) -> Unit can subscribe; each emitted
 * value, null included, reaches the callback unchanged.
 */
package com.zomato.android.zcommons.genericForm

import com.zomato.lifecycle.LifecycleObserver

class CallbackObserver(val callback: (Any?) -> Unit, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        // Every kind forwards the value to the callback.
        when(kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            else -> callback(value)
        }
    }
}
