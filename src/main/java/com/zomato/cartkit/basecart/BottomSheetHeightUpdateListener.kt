/*
 * Makes a bottom sheet's collapsed peek height follow a running animator frame by frame; the
 * animator must produce Int values or the cast throws.
 */
package com.zomato.cartkit.basecart

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHeightUpdateListener(private val behavior: BottomSheetBehavior<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        behavior.peekHeight = animation.animatedValue as Int
    }
}
