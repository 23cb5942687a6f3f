/*
 * Gives defaults that add nothing: zero between rows and at top and bottom, every edge flag false,
 * and null side spacing, so an implementer overrides only what it wants to change.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationProvider

// Spacing that only carries the list's direction: no offsets of its own.
interface SpacingCallback : SpacingConfigurationProvider {
    override fun getBetweenSpacing(position: Int): Int = 0
    override fun shouldIncludeEdgeSpacing(position: Int): Boolean = false
    override fun shouldRespectOwnEdges(position: Int): Boolean = false
    override fun shouldIncludeEdgesForItem(position: Int): Boolean = false
    override fun getTopEdgeSpacing(position: Int): Int = 0
    override fun getBottomEdgeSpacing(position: Int): Int = 0
    override fun getSideEdgesSpacing(position: Int, left: Int, right: Int, containerWidth: Int, isRtl: Boolean): Pair<Int, Int>? = null
}
