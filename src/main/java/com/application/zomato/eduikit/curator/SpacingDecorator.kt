/*
 * Sets outer and inner spacing on each SpacedRvData item of a snippet list, changing the items in
 * place. Section count and spacing settings come from the SnippetResponse. GridPosition flags the
 * first and last rows and columns. A chosen OffsetProvider supplies each item's default inner left
 * and right. Horizontal items take section spacing at their sides, and other items get edge
 * spacing only on grid edges.
 */
package com.application.zomato.eduikit.curator

import com.application.zomato.eduikit.base.SpacedRvData
import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object SpacingDecorator : SpacingStrategy {
    override fun applySpacing(
        list: ArrayList<UniversalRvData>,
        response: SnippetResponse,
        spacing: ItemSpacing?,
    ) {
        // A missing or non-positive section_count means one column. Every row and column flag
        // below comes from this count and list.size.
        val sectionCount = response.layout_config?.section_count?.takeIf { it > 0 } ?: 1
        val gridPosition = GridPosition(sectionCount, list.size)
        val outerSpacing = resolveItemSpacing(response)
        // Empty section spacing falls back to top 16, left 0 and right 0. Its left and right
        // become the outer start and end of horizontal items.
        val spacingAround = com.quavaren.snippetregistrykt.protos.ItemSpacing(
            top = response.snippet_config?.section_spacing?.top?.takeIf { it.isNotEmpty() } ?: "16",
            bottom = response.snippet_config?.section_spacing?.bottom ?: "",
            left = response.snippet_config?.section_spacing?.left?.takeIf { it.isNotEmpty() } ?: "0",
            right = response.snippet_config?.section_spacing?.right?.takeIf { it.isNotEmpty() } ?: "0"
        )
        val innerSpacing = response.snippet_config?.snippet_spacing
        val interItemSpacing = resolveInterItemSpacing(response)
        val context = OffsetProvider.ResponseContext(list, response)
        val contextResponse = context.response
        val items = context.items
        // Linear offsets when the edge spacing matches the item gap, split offsets for evenly spaced 2-3 column grids.
        val offsetProvider: OffsetProvider = run {
            val columnCount = contextResponse?.layout_config?.section_count?.takeIf { it > 0 } ?: 1
            val edgeSpacing = resolveItemSpacing(contextResponse)
            val edgeSnippetSpacing = contextResponse?.snippet_config?.snippet_spacing
            val itemGap = resolveInterItemSpacing(contextResponse)
            // Both checks need symmetric edges, with left equal to right in item spacing and in
            // snippet spacing. Example: edge 8 plus snippet 8 gives 16, and with a horizontal gap
            // of 16 and 3 columns this picks LinearOffsetProvider.
            if (edgeSpacing.left == edgeSpacing.right && edgeSnippetSpacing?.left == edgeSnippetSpacing?.right) {
                val edgeTotal = (EduDataMapper.parseIntOrNull(edgeSpacing.left) ?: 0) +
                    (edgeSnippetSpacing?.left?.let { EduDataMapper.parseIntOrNull(it) } ?: 0)
                val gap = EduDataMapper.parseIntOrNull(itemGap.horizontal) ?: 0
                if (columnCount == 1 || edgeTotal == gap && columnCount in 2..4) {
                    return@run LinearOffsetProvider(items, contextResponse)
                }
            }
            val splitEdgeSpacing = resolveItemSpacing(contextResponse)
            val splitSnippetSpacing = contextResponse?.snippet_config?.snippet_spacing
            val splitGap = resolveInterItemSpacing(contextResponse)
            val splitColumnCount = contextResponse?.layout_config?.section_count?.takeIf { it > 0 } ?: 1
            if (splitEdgeSpacing.left == splitEdgeSpacing.right &&
                splitSnippetSpacing?.left == splitSnippetSpacing?.right
            ) {
                val edgeTotal = (splitEdgeSpacing.left?.let { EduDataMapper.parseIntOrNull(it) } ?: 0) +
                    (splitSnippetSpacing?.left?.let { EduDataMapper.parseIntOrNull(it) } ?: 0)
                // Example: an edge total of 16 with a gap of 8 equals 8 * 2, so 2 or 3 columns get
                // SpacingOffsets. With 4 columns the same numbers fall through to linear.
                if (edgeTotal == (EduDataMapper.parseIntOrNull(splitGap.horizontal) ?: 0) * 2 &&
                    splitColumnCount in 2..3
                ) {
                    return@run SpacingOffsets(items, contextResponse)
                }
            }
            // Asymmetric edges and any other ratio also use linear offsets.
            LinearOffsetProvider(items, contextResponse)
        }
        list.forEachIndexed { index, data ->
            val isFirstRow = index < gridPosition.firstRowSize
            val isLastRow = index >= gridPosition.lastRowStart
            val isFirstColumn = gridPosition.isFirstColumn(index)
            val isLastColumn = gridPosition.isLastColumn(index)
            val isHorizontal = data is HorizontalRvData
            // Provider insets are the default inner left and right, and first or last columns
            // replace them below.
            val offsets = offsetProvider.getHorizontalInsets(index)
            var left: Int? = offsets.first
            var right: Int? = offsets.second
            // Items that are not SpacedRvData get no spacing.
            if (data is SpacedRvData) {
                // Example: with spacing.start 4 and an outer left of "12", a non-horizontal
                // first-column item gets start 16 and other columns get 4. Edge top and bottom are
                // added only on the first and last rows.
                val outerItemSpacing = ItemSpacing(
                    (spacing?.start ?: 0) + if (isHorizontal) (EduDataMapper.parseIntOrNull(spacingAround.left) ?: 0)
                    else if (isFirstColumn) (EduDataMapper.parseIntOrNull(outerSpacing.left) ?: 0) else 0,
                    (spacing?.end ?: 0) + if (isHorizontal) (EduDataMapper.parseIntOrNull(spacingAround.right) ?: 0)
                    else if (isLastColumn) (EduDataMapper.parseIntOrNull(outerSpacing.right) ?: 0) else 0,
                    (spacing?.top ?: 0) + if (isFirstRow) (EduDataMapper.parseIntOrNull(outerSpacing.top) ?: 0) else 0,
                    (spacing?.bottom ?: 0) + if (isLastRow) (EduDataMapper.parseIntOrNull(outerSpacing.bottom) ?: 0) else 0
                )
                data.outerSpacing = outerItemSpacing
                // The first row takes the snippet top, which stays null when snippet_spacing lacks
                // it. Later rows take the inter-item vertical gap, and bottom is non-zero only on
                // the last row.
                val verticalSpacing = if (isFirstRow) innerSpacing?.top?.let { EduDataMapper.parseIntOrNull(it) }
                else EduDataMapper.parseIntOrNull(interItemSpacing.vertical)
                val bottomSpacing = if (isLastRow) innerSpacing?.bottom?.let { EduDataMapper.parseIntOrNull(it) }
                else 0
                // Without snippet_spacing these overrides set left or right to null instead of
                // keeping the provider value.
                if (isFirstColumn) left = innerSpacing?.left?.let { EduDataMapper.parseIntOrNull(it) }
                if (isLastColumn) right = innerSpacing?.right?.let { EduDataMapper.parseIntOrNull(it) }
                data.innerSpacing =
                    ItemSpacing(left, right, verticalSpacing, bottomSpacing)
            }
        }
    }
}
