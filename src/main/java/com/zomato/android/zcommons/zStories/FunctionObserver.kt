/*
 * Passes every value the lifecycle observer receives to the wrapped one-argument function, cast to
 * take Any?, so the caller must supply a function that accepts whatever value is delivered.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.lifecycle.LifecycleObserver

class FunctionObserver(
    val function: Function1<*, Unit>,
    val type: Int,
) : LifecycleObserver {
    override fun onChanged(value: Any?)  {
        // All branches, including else, make the same call, so type never changes the result.
        when (this.type) {
            0 -> {
                (function as Function1<Any?, Unit>).invoke(value)
            }
            1 -> {
                (function as Function1<Any?, Unit>).invoke(value)
            }
            2 -> {
                (function as Function1<Any?, Unit>).invoke(value)
            }
            3 -> {
                (function as Function1<Any?, Unit>).invoke(value)
            }
            4 -> {
                (function as Function1<Any?, Unit>).invoke(value)
            }
            5 -> {
                (function as Function1<Any?, Unit>).invoke(value)
            }
            else -> {
                (function as Function1<Any?, Unit>).invoke(value)
            }
        }
    }
}
