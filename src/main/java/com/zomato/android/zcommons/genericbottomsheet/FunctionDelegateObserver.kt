/*
 * Every branch, including the else case, calls the function with the value unchanged, so the
 * branch number given at construction does not change what happens. The class lets a plain
 * callback be used where a LifecycleObserver is required.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.lifecycle.LifecycleObserver

// Forwards each observed value to the wrapped function.
class FunctionDelegateObserver(private val owner: (Any?) -> Unit, private val branch: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        val action = owner

        when (branch) {
            0 -> {
                val it = value
                action.invoke(it)
            }
            1 -> {
                val it = value
                action.invoke(it)
            }

            else -> {
                val it = value
                action.invoke(it)
            }
        }
    }
}
