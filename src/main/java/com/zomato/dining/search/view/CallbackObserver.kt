/*
 * Forwards every observed value unchanged to the wrapped function; both type branches make the
 * same call.
 */
package com.zomato.dining.search.view

import com.zomato.lifecycle.LifecycleObserver

class CallbackObserver(val function: Function1<Any?, Unit>, val type: Int) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
