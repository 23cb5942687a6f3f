/*
 * Copies each animated Int value into the button holder's layout height, so the holder grows or
 * shrinks frame by frame.
 */
package com.zomato.walletkit.celebrationsFlow

import android.animation.ValueAnimator

class HeightAnimatorUpdateListener(
    val fragment: OpenCelebrationsFlowFragment,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        val params = fragment.buttonHolder?.layoutParams

        params?.height = (animatedValue as? Int)!!

        // The params object is assigned back because that assignment requests a new layout.
        // Changing height on its own does not.
        fragment.buttonHolder?.layoutParams = params
    }
}
