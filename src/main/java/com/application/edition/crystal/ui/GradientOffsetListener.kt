/*
 * Reapplies the root's radial gradient as the app bar scrolls, scaled by how much of the scroll
 * range is still showing.
 */
package com.application.edition.crystal.ui

import com.application.zomato.eduikit.utils.GradientUtils
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlin.math.abs

internal class GradientOffsetListener(
    private val fragment: CrystalFragment,
    private val gradientColorData: GradientColorData,
    private val gradientType: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 down to -totalScrollRange, so the scale goes from 1 when
        // fully expanded to 0 when fully collapsed. For example, an offset of -50 in a range of
        // 200 gives 0.75.
        val scaleFactor = 1 - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
        GradientUtils.applyGradient(fragment.binding.root, gradientColorData, gradientType, "radial", scaleFactor)
    }
}
