package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

/**
 * Hands a click on only when [interval] ms have passed since the last one it handed on.
 */
abstract class ThrottledClickListener(private val interval: Long) : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onThrottledClick(view: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onThrottledClick(v)
    }
}
