package com.zomato.ui.lib.utils

import android.animation.ObjectAnimator
import android.view.View

object AnimationUtility {
    /** Shakes the view sideways once, to draw the eye to it. */
    @JvmStatic
    fun animateView(view: View) {
        val offset = 8 * view.resources.displayMetrics.density
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, offset, -offset, offset, 0f).setDuration(300L).start()
    }
}
