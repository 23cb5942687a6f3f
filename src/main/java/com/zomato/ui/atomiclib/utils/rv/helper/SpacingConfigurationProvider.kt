/*
 * Tells a spacing decoration how much space each adapter position gets, between items and at the
 * list's edges.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface SpacingConfigurationProvider {
    fun getBetweenSpacing(position: Int): Int
    fun shouldIncludeEdgeSpacing(position: Int): Boolean
    fun shouldRespectOwnEdges(position: Int): Boolean
    fun shouldIncludeEdgesForItem(position: Int): Boolean
    fun getTopEdgeSpacing(position: Int): Int
    fun getBottomEdgeSpacing(position: Int): Int
    fun getSideEdgesSpacing(position: Int, left: Int, right: Int, containerWidth: Int, isRtl: Boolean): Pair<Int, Int>?
    fun isReverseLayout(): Boolean = false
    fun isLayoutDirectionRTL(): Boolean = false
}
