/*
 * Reports one item's add animation to SqueezeItemAnimator. Unlike the bounce-back listener, it
 * also resets scale on cancel and clears the view's transient state at the end.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class SqueezeAddAnimationListener(
    private val animator: SqueezeItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val animation: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(a: Animator) {
        animator.dispatchAddStarting(holder)
    }

    override fun onAnimationCancel(a: Animator) {
        // A cancel restores full alpha and scale, so a reused view does not stay faded or shrunk.
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        view.setHasTransientState(false)
        animator.addAnimations.remove(holder)
        animator.dispatchAddFinished(holder)
    }
}
