/*
 * Animates a bottom sheet's peek height by copying each ValueAnimator frame's value into the
 * behavior.
 */
package com.zomato.cartkit.genericcartV2

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior

public class BottomSheetAnimationUpdater(val bottomSheetBehavior: BottomSheetBehavior<*>) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, as ofInt does, or this cast throws on the first
        // frame.
        bottomSheetBehavior.setPeekHeight(valueAnimator.getAnimatedValue() as Int)
    }
}
