/*
 * Handles a tap on the showcase. If both media compositions are loaded, it plays the exit
 * sequence. Otherwise it hides every view, hides the screen and finishes at once.
 */
package com.zomato.walletkit.celebrationsFlow

import android.view.View

class ShowcaseClickListener(
    val fragment: OpenCelebrationsFlowFragment,
    val data: OpenCelebrationsFlowData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val first = fragment.mediaFirstComposition
        val second = fragment.mediaSecondComposition
        if (first != null && second != null) {
            fragment.lottieAnimationView?.composition = first
            fragment.animationView2?.composition = second

            // Missing repeat counts fall back to 0 here, so each lottie plays once, unlike the
            // intro's -1 loop default.
            fragment.animationView2?.repeatCount = data.mediaShowcaseLottie3
                ?.animationData?.themedAnimationData?.repeatCount ?: 0
            fragment.animationView1?.repeatCount = data.mediaShowcaseLottie1
                ?.animationData?.themedAnimationData?.repeatCount ?: 0

            fragment.animationView2?.visibility = View.VISIBLE
            fragment.lottieAnimationView?.visibility = View.VISIBLE
            fragment.animationView1?.visibility = View.GONE
            fragment.showcaseView?.visibility = View.GONE

            // The listener is added and playback starts in a post, after the visibility changes
            // above. When animationView2 ends, FadeOutAnimatorListener fades it and the lottie
            // view.
            fragment.animationView2?.post {
                fragment.animationView2
                    ?.addAnimatorListener(FadeOutAnimatorListener(fragment))
                fragment.animationView2?.startPlaying()
            }

            // ExitAnimatorListener hides the screen when this view's animation starts and finishes
            // the fragment when it ends.
            fragment.lottieAnimationView?.attachAnimatorListener(
                ExitAnimatorListener(
                    fragment,
                    data,
                ),
            )
        } else {
            fragment.showcaseView?.visibility = View.GONE
            fragment.animationView1?.visibility = View.GONE
            fragment.animationView2?.visibility = View.GONE
            fragment.lottieAnimationView?.visibility = View.GONE

            fragment.hideScreen(data)
            fragment.buttonHolder?.visibility = View.INVISIBLE

            // This mirrors the posted finish in ExitAnimatorListener's end callback.
            fragment.buttonHolder?.post {
                fragment.onFinish()
            }
        }
    }
}
