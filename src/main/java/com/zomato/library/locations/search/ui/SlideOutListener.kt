package com.zomato.library.locations.search.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the container once it has slid out, and puts it back in place for the next time. */
class SlideOutListener(val container: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        container.visibility = View.GONE
        container.translationX = 0f
    }
}
