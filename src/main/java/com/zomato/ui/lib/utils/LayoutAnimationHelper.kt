/*
 * Supplies layout animations for list children. One is built in code and slides each child in
 * horizontally. The other is loaded from a resource and run on a RecyclerView.
 */
package com.zomato.ui.lib.utils

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView

class LayoutAnimationHelper {

    // Children slide in from the right when moving forward, from the left otherwise.
    fun getLayoutAnimation(forward: Boolean): LayoutAnimationController {
        val slide = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, if (forward) 1f else -1f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        ).apply { duration = 300 }
        // A delay of 0.1 staggers children by 10% of 300ms, so the third child starts 60ms after
        // the first.
        return LayoutAnimationController(slide, 0.1f)
    }

    companion object {
        fun runLayoutAnimation(animRes: Int, recyclerView: RecyclerView) {
            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
            // The animation runs on the next layout pass, not at once.
            recyclerView.scheduleLayoutAnimation()
        }
    }
}
