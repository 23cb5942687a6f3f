package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextActivityFinder {
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
