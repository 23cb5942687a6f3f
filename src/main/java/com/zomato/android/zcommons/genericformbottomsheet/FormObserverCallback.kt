/*
 * Wraps a lambda as a LifecycleObserver so that each value delivered to onChanged is handed on,
 * unchanged, to callback.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.lifecycle.LifecycleObserver

class FormObserverCallback(
    val callback: (Any?) -> Unit,
    val caseId: Int
) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        // All five branches and else invoke callback the same way, so caseId never changes the
        // outcome.
        when (caseId) {
            0 -> {
                callback.invoke(value)
            }

            1 -> {
                callback.invoke(value)
            }

            2 -> {
                callback.invoke(value)
            }

            3 -> {
                callback.invoke(value)
            }

            4 -> {
                callback.invoke(value)
            }

            else -> {
                callback.invoke(value)
            }
        }
    }
}
