/*
 * Drops clicks that come within intervalMillis of the last accepted click and passes the rest to
 * onDebouncedClick.
 */
package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

abstract class DebouncedOnClickListener(private val intervalMillis: Long = 500L) : View.OnClickListener {
    private var lastClickAt = 0L

    abstract fun onDebouncedClick(view: View?)

    override fun onClick(view: View?) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click yet.
        if (lastClickAt != 0L && now - lastClickAt < intervalMillis) return
        lastClickAt = now
        onDebouncedClick(view)
    }
}
