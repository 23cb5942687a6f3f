/*
 * Sets item offsets from a SpacingConfigurationProvider. Each item after the first gets the
 * between spacing above it, and the first and last items get edge spacing where edges apply. Top
 * and bottom swap in reversed layouts, and side spacing mirrors in RTL.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class SpacingItemDecoration(private val provider: SpacingConfigurationProvider) : RecyclerView.ItemDecoration() {

    /**
     * Builds a provider from the between spacing alone, so the top and bottom edges reuse it.
     */
    constructor(betweenSpacing: (Int) -> Int) : this(BaseSpacingConfigurationProvider(betweenSpacing))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: return
        val edges = provider.shouldIncludeEdgeSpacing(position) && provider.shouldIncludeEdgesForItem(position)
        // With three items and a between spacing of 8, positions 1 and 2 get a top of 8, position
        // 0 gets the top edge spacing, and only position 2 gets a bottom.
        var top = when {
            position == 0 -> if (edges) provider.getTopEdgeSpacing(position) else 0
            else -> provider.getBetweenSpacing(position)
        }
        var bottom = if (position == count - 1 && edges) provider.getBottomEdgeSpacing(position) else 0
        val reverse = provider.isReverseLayout() || (parent.layoutManager as? LinearLayoutManager)?.reverseLayout == true
        if (reverse) {
            val swap = top
            top = bottom
            bottom = swap
        }
        outRect.top = top
        outRect.bottom = bottom
        val rtl = provider.isLayoutDirectionRTL() || parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // A null pair leaves left and right as they were. In RTL, the pair's left and right are
        // swapped.
        provider.getSideEdgesSpacing(position, outRect.left, outRect.right, parent.width, rtl)?.let { (left, right) ->
            outRect.left = if (rtl) right else left
            outRect.right = if (rtl) left else right
        }
    }
}
