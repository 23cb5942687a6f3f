/*
 * Reports one item's move animation to SqueezeItemAnimator. On start, it dispatches move starting.
 * On end, it clears the listener and transient state, removes the holder from moveAnimations and
 * dispatches move finished.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class SqueezeMoveAnimationListener(
    private val animator: SqueezeItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val animation: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(a: Animator) {
        animator.dispatchMoveStarting(holder)
    }

    override fun onAnimationCancel(a: Animator) {
        // Only an axis that moved is reset: deltaX 0 and deltaY 40 leave translationX alone and
        // zero translationY.
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        view.setHasTransientState(false)
        animator.moveAnimations.remove(holder)
        animator.dispatchMoveFinished(holder)
    }
}
