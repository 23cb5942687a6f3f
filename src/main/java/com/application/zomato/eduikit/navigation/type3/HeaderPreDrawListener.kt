/*
 * Plays a one-time entrance animation for the header's bottom container once layout has given it a
 * height. It slides the container down from one container-height above its place and fades it in,
 * while the triangle below fades in more slowly. It reads and changes views through the header's
 * binding.
 */
package com.application.zomato.eduikit.navigation.type3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator

class HeaderPreDrawListener(private val header: NavigationHeaderSnippetType3View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removes itself first, so the animation runs on the first pre-draw pass only; otherwise
        // it would restart on every frame.
        header.binding.container.viewTreeObserver.removeOnPreDrawListener(this)

        // Layout has already run at pre-draw, so the height is measured: a 120px container starts
        // at -120 and slides to 0.
        val containerHeight = header.binding.container.height.toFloat()
        val fromYPosition = -containerHeight

        header.binding.container.setTranslationY(fromYPosition)
        header.binding.container.setAlpha(0f)
        header.binding.triangleViewBelow.setAlpha(0f)
        header.binding.container.visibility = View.VISIBLE
        header.binding.triangleViewBelow.visibility = View.VISIBLE

        val translateAnimation =
            ObjectAnimator.ofFloat(header.binding.container, "translationY", fromYPosition, 0f)
        translateAnimation.setDuration(600)
        translateAnimation.setInterpolator(AccelerateDecelerateInterpolator())


        val alphaAnimationContainer =
            ObjectAnimator.ofFloat(header.binding.container, "alpha", 0f, 1f)
        alphaAnimationContainer.setDuration(600)


        val alphaAnimationTriangle =
            ObjectAnimator.ofFloat(header.binding.triangleViewBelow, "alpha", 0f, 1f)
        // 800 ms against the container's 600 ms, so the triangle finishes fading 200 ms after the
        // container settles.
        alphaAnimationTriangle.setDuration(800)


        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateAnimation, alphaAnimationContainer, alphaAnimationTriangle)
        animatorSet.start()

        // Returning true lets this frame draw, with the starting values already applied.
        return true
    }
}
