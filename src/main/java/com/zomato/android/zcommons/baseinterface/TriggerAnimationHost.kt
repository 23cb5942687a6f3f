/*
 * Plays a Lottie trigger animation in a given view, or hides the view when the action has no
 * animation URL. setupTriggerAnimation checks the URL first and only then calls
 * playTriggerAnimation.
 */
package com.zomato.android.zcommons.baseinterface

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData

interface TriggerAnimationHost {

    fun getClickActionHost(): ClickActionHost?

    fun setupTriggerAnimation(actionData: TriggerAnimationActionData?, view: ZLottieAnimationView?) {
        if (actionData?.animationData?.url.isNullOrEmpty()) {
            view?.visibility = View.GONE
            return
        }
        // A null actionData gives a null URL and returns above, so the !! here cannot see null.
        playTriggerAnimation(actionData!!, view)
    }

    fun playTriggerAnimation(actionData: TriggerAnimationActionData, view: ZLottieAnimationView?) {
        // A null view skips the animation with nothing to show or hide.
        view ?: return
        view.visibility = View.VISIBLE
        view.setAnimationData(actionData.animationData)
        view.playAnimation()
    }
}
