/*
 * Plays a Lottie animation from a URL as a full-screen overlay on an activity's content view. The
 * overlay removes itself when the animation ends or fails to load.
 */
package com.application.zomato.eduikit.fullPageAlert

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EdBackgroundMediaData(
    @SerializedName("lottie_url") val lottieUrl: String? = null,
    @SerializedName("repeat_count") val repeatCount: Int = 0
) : Serializable

object FullPageAlertHelper {

    @JvmStatic
    fun show(activity: FragmentActivity, data: EdBackgroundMediaData?): LottieAnimationView? {
        val url = data?.lottieUrl
        // Returns null, and shows nothing, when the URL is null or empty or the activity is
        // finishing or destroyed.
        if (url.isNullOrEmpty() || activity.isFinishing || activity.isDestroyed) return null
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val view = LottieAnimationView(activity)
        view.repeatCount = data.repeatCount
        // Removing the view on animation end, and on load failure below, keeps a finished or
        // failed overlay from staying on top of the screen.
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                root.removeView(view)
            }
        })
        view.setFailureListener { root.removeView(view) }
        // Added last with match-parent size, so it covers the whole content view above everything
        // already there.
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setAnimationFromUrl(url)
        view.playAnimation()
        // The view is returned so the caller can control or remove it before it ends.
        return view
    }
}
