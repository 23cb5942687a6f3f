/*
 * Reports one item's add animation to BounceBackItemAnimatorV2. On start, it dispatches add
 * starting. On end, it removes the holder from addAnimations and dispatches add finished.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class BounceBackAddAnimationListener(
    private val view: View,
    private val animation: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: BounceBackItemAnimatorV2
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(a: Animator) {
        animator.dispatchAddStarting(holder)
    }

    override fun onAnimationCancel(a: Animator) {
        // A cancelled add leaves the view fully opaque, and the end callback still follows the
        // cancel.
        view.alpha = 1f
    }

    override fun onAnimationEnd(a: Animator) {
        // The view's property animator is shared by its later animations, so the listener is
        // cleared to stop it firing for them.
        animation.setListener(null)
        animator.addAnimations.remove(holder)
        animator.dispatchAddFinished(holder)
    }
}
