/*
 * Ends the intro slide by pinning all three animation views at targetY, then sets up the showcase.
 * If a showcase composition is loaded, it plays in animationView1. Otherwise the static showcase
 * view is shown and the animation views are hidden. Whichever view is shown gets a
 * ShowcaseClickListener, which starts the exit.
 */
package com.zomato.walletkit.celebrationsFlow

import android.animation.Animator
import android.view.View

class IntroAnimatorListener(
    val fragment: OpenCelebrationsFlowFragment,
    val targetY: Float,
    val data: OpenCelebrationsFlowData?,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Setting y directly leaves each view exactly at targetY, whatever value the animator
        // stopped on.
        fragment.animationView1?.y = targetY
        fragment.animationView2?.y = targetY
        fragment.lottieAnimationView?.y = targetY

        // Without flow data the views stay in place, but no view becomes clickable.
        val flowData = data ?: return
        var clickableView: View? = null

        // Plays the first showcase lottie when its composition is loaded, otherwise falls back to the static showcase view
        val played = fragment.showcaseComposition?.let {
            fragment.animationView1?.composition = it
            fragment.showcaseView?.visibility = View.GONE
            fragment.animationView1?.visibility = View.VISIBLE
            clickableView = fragment.animationView1
            // A missing repeat count falls back to -1, which Lottie treats as looping forever.
            fragment.animationView1?.repeatCount = flowData.mediaShowcaseLottie1?.animationData?.themedAnimationData?.repeatCount ?: -1
            fragment.animationView1?.startPlaying()
        }
        // played is also null when animationView1 is null, because the let block yields
        // animationView1?.startPlaying().
        if (played == null) {
            fragment.showcaseView?.visibility = View.VISIBLE
            clickableView = fragment.showcaseView
            fragment.animationView1?.visibility = View.GONE
            fragment.animationView2?.visibility = View.GONE
            fragment.lottieAnimationView?.visibility = View.GONE
        }

        clickableView?.setOnClickListener(ShowcaseClickListener(fragment, flowData))
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
