package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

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

    @JvmStatic
    fun applyBottomPadding(view: View) {
        val bottom = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: return
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }

    @JvmStatic
    fun animatePress(view: View) {
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
    }
}
