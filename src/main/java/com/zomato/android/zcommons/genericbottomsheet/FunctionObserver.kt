/*
 * Adapts a plain function to LifecycleObserver, passing each emitted value straight to it.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.lifecycle.LifecycleObserver

class FunctionObserver(private val function: (Any?) -> Unit, private val type: Int) : LifecycleObserver {
    override fun onChanged(obj: Any?) {
        function.invoke(obj)
    }
}
