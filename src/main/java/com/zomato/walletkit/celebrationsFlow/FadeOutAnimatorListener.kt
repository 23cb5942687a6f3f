/*
 * Fades animationView2 and the lottie view out with 300 ms animators once the watched animation
 * ends, skipping any view that is null.
 */
package com.zomato.walletkit.celebrationsFlow

import android.animation.Animator
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class FadeOutAnimatorListener(val fragment: OpenCelebrationsFlowFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // ShowcaseClickListener attaches this listener to animationView2, so both views fade when
        // that view's own playback ends.
        fragment.animationView2?.let {
            AnimatorUtil.createFadeAnimator(it, 300L, true).start()
        }

        fragment.lottieAnimationView?.let {
            AnimatorUtil.createFadeAnimator(it, 300L, true).start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
