package com.zomato.dining.maps.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

// Hides the map's label once it has slid out.
class DiningMapsAnimatorListener(private val fragment: DiningMapsFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.labelView?.visibility = View.GONE
        fragment.labelBackground?.visibility = View.GONE
    }
}
