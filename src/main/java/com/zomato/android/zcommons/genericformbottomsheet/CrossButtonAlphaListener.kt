/*
 * Copies each animation frame's value onto the sheet's cross button alpha, so the driving animator
 * must produce Float values.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.ValueAnimator

class CrossButtonAlphaListener(
    val sheet: GenericFormBottomSheet
    ) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        sheet.crossButton.setAlpha(animation.animatedValue as Float)
    }
}
