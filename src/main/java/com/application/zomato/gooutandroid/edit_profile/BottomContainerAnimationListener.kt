package com.application.zomato.gooutandroid.edit_profile

import android.animation.ValueAnimator
import android.view.View

/**
 * Moves the bottom container to each animated translation.
 */
class BottomContainerAnimationListener(val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view?.translationY = (animation.animatedValue as Int).toFloat()
    }
}
