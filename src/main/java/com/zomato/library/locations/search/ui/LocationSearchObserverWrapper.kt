package com.zomato.library.locations.search.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function]; two wrappers are equal
 * when they wrap the same function.
 */
internal class LocationSearchObserverWrapper<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function.invoke(value)

    /**
     * Any Observer that is also a FunctionAdapter counts as equal when it wraps the same function,
     * not just instances of this class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return (function == other.functionDelegate)
        return false
    }

    /**
     * The hash follows the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
