/*
 * Adapts a typed lambda to LifecycleObserver, casting each observed value to T unchecked before
 * calling function.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.lifecycle.LifecycleObserver

/**
 * Forwards every observed value to [function].
 */
class TypedFunctionObserver<T>(
    val function: (T) -> Unit,
    val kind: Int
) : LifecycleObserver {

    override fun onChanged(t: Any?) {
        function(t as T)
    }
}
