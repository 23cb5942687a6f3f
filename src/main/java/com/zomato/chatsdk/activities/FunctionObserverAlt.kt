/*
 * A lifecycle observer that passes every changed value to the wrapped function; type is only held
 * alongside it.
 */
package com.zomato.chatsdk.activities

import com.zomato.lifecycle.LifecycleObserver

class FunctionObserverAlt(
    val functionOne: (Any?) -> Unit,
    val type: Int
) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        functionOne(value)
    }
}
