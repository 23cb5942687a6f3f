/*
 * Builds fade and slide-up animators that share one accelerate-decelerate interpolator. Every
 * method returns its animator unstarted, so the caller must start it.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

object AnimatorUtil {

    @JvmStatic
    val defaultInterpolator: Interpolator = AccelerateDecelerateInterpolator()

    /**
     * Fading in sets alpha to 0 and makes the view visible immediately, before the animator
     * starts, then animates alpha to 1. Fading out runs from the current alpha to 0 and leaves
     * visibility unchanged.
     */
    @JvmStatic
    fun createFadeAnimator(view: View, duration: Long, fadeIn: Boolean): Animator {
        if (fadeIn) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        return ObjectAnimator.ofFloat(view, View.ALPHA, if (fadeIn) 0f else view.alpha, if (fadeIn) 1f else 0f).apply {
            this.duration = duration
            interpolator = defaultInterpolator
        }
    }

    @JvmStatic
    fun fadeAnimator(view: View, duration: Long, fadeIn: Boolean): Animator = createFadeAnimator(view, duration, fadeIn)

    @JvmStatic
    @JvmOverloads
    fun getSlideUpAnimator(view: View, translation: Float, duration: Long = 300L): AnimatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translation, 0f),
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        )
        this.duration = duration
        interpolator = defaultInterpolator
    }

    object ViewAnimatorFactory {
        @JvmStatic
        fun createAnimator(view: View, duration: Long): Animator = createFadeAnimator(view, duration, true)
    }
}
