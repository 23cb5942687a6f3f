/*
 * Hides a Lottie view when its animation ends. It removes itself first, so later runs of that view
 * do not call it again.
 */
package com.zomato.dining.sneakpeek

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class TriggerAnimationListener(private val view: ZLottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.removeAnimatorListener(this)
        view.visibility = View.GONE
    }
}
