package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.lifecycle.LifecycleObserver

/**
 * The [FunctionObserver] is the [LifecycleObserver] implementation
 * that forwards every observed value to the [function] block.
 */
class FunctionObserver<T>(
    val function: (T) -> Unit,
    val kind: Int
) : LifecycleObserver {

    override fun onChanged(t: Any?) {
        // The cast is unchecked, so a null value reaches function unchanged, even when T is
        // non-null.
        function(t as T)
    }
}
