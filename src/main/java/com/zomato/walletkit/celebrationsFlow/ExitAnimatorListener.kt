/*
 * Drives the end of the celebration flow from an exit animation. At start it stops taps on the
 * showcase views, raises the lottie view's elevation and hides the screen. At end it hides the
 * button holder and then finishes the fragment.
 */
package com.zomato.walletkit.celebrationsFlow

import android.animation.Animator
import android.view.View
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils

class ExitAnimatorListener(
    val fragment: OpenCelebrationsFlowFragment,
    val data: OpenCelebrationsFlowData,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.buttonHolder?.visibility = View.INVISIBLE

        // onFinish is posted to the holder's queue, so it runs after this animator callback
        // returns.
        fragment.buttonHolder?.post {
            fragment.onFinish()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        fragment.animationView1?.isClickable = false
        fragment.showcaseView?.isClickable = false
        fragment.lottieAnimationView?.elevation = ResourceUtils.getDimensionFloat(R.dimen.elevation_regular)
        fragment.hideScreen(data)
    }
}
