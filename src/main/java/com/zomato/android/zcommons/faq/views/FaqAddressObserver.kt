package com.zomato.android.zcommons.faq.views

import com.zomato.lifecycle.LifecycleObserver

/**
 * Wraps a single-argument handler as a LifecycleObserver; any kind value, including unknown ones,
 * is accepted.
 */
class FaqAddressObserver(@JvmField val handler: (Any?) -> Unit, @JvmField val kind: Int) : LifecycleObserver {
    override fun onChanged(arg: Any?) {
        // Every kind forwards the value to the handler unchanged.
        when (kind) {
            0 -> handler(arg)
            1 -> handler(arg)
            else -> handler(arg)
        }
    }
}
