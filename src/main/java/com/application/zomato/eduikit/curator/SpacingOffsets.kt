/*
 * Gives the horizontal insets of item i in a 2- or 3-column grid, based on the response's
 * inter-item horizontal spacing. Any other column count gets 0 on both sides.
 */
package com.application.zomato.eduikit.curator

import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.InterItemSpacing
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SpacingOffsets(
    val items: List<UniversalRvData>,
    val response: SnippetResponse?,
) : OffsetProvider {
    override fun getHorizontalInsets(i: Int): Pair<Int, Int> {
        val sectionCount = response?.layout_config?.section_count?.takeIf { it > 0 } ?: 1
        // Empty or missing spacing defaults to 16, and only the horizontal value feeds the insets.
        val horizontal = response?.snippet_config?.inter_item_spacing?.horizontal?.takeIf { it.isNotEmpty() }
            ?: "16"
        val vertical = response?.snippet_config?.inter_item_spacing?.vertical?.takeIf { it.isNotEmpty() }
            ?: "16"
        val interSpacing = InterItemSpacing(
            vertical = vertical,
            horizontal = horizontal
        )
        val horizontalSpacing = interSpacing.horizontal?.let { EduDataMapper.parseIntOrNull(it) } ?: 0
        val gridPosition = GridPosition(sectionCount, items.size)

        val (left, right) = when (sectionCount) {
            3 -> {
                // With three columns the first item gets (h, 0), a middle one (h, h) and the last
                // (0, h). For example, h of 16 gives a middle item 16 on each side.
                val left = if (!gridPosition.isFirstColumn(i) && gridPosition.isLastColumn(i)) 0 else horizontalSpacing
                val right = if (gridPosition.isLastColumn(i) || !gridPosition.isFirstColumn(i)) horizontalSpacing else 0
                left to right
            }
            2 -> {
                // With two columns the outer edges get the full spacing and the inner edges half.
                // Spacing 16 gives the first column (16, 8) and the second (8, 16).
                val left = if (gridPosition.isFirstColumn(i)) horizontalSpacing else horizontalSpacing / 2
                val right = if (gridPosition.isLastColumn(i)) horizontalSpacing else horizontalSpacing / 2
                left to right
            }
            else -> 0 to 0
        }
        return left to right
    }

    companion object
}
