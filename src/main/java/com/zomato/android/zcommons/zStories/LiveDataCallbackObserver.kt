/*
 * Adapts a plain function into a DataObserver by passing each changed value to it. Every branch of
 * the type switch, including the fallback, calls function with t unchanged, so type does not
 * change what runs.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.lifecycle.DataObserver

class LiveDataCallbackObserver<T>(val function: (T?) -> Unit, val type: Int) : DataObserver<T> {

    override fun onChanged(t: T) {
        when(type) {
            0 -> {
                function(t)
            }
            1 -> {
                function(t)
            }
            2 -> {
                function(t)
            }
            3 -> {
                function(t)
            }
            4 -> {
                function(t)
            }
            else -> function(t)
        }
    }
}
