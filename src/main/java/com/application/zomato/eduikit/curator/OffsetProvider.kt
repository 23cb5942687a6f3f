/*
 * Computes left and right insets for items in a multi-column section so that the horizontal gap
 * set by the response is shared out between neighbours. It also resolves spacing values, with
 * fallbacks where the response gives none.
 */
package com.application.zomato.eduikit.curator

import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.InterItemSpacing
import com.quavaren.snippetregistrykt.protos.ItemSpacing
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface OffsetProvider {

    fun getHorizontalInsets(i: Int): Pair<Int, Int>

    class ResponseContext(val items: List<UniversalRvData>, val response: SnippetResponse?)
}

class LinearOffsetProvider(
    val items: List<UniversalRvData>,
    val response: SnippetResponse?,
) : OffsetProvider {

    override fun getHorizontalInsets(i: Int): Pair<Int, Int> {
        // Non-positive or missing section counts mean one column, which gets no insets.
        val columnCount = response?.layout_config?.section_count?.takeIf { it > 0 } ?: 1
        if (columnCount == 1) return 0 to 0
        val gap = EduDataMapper.parseIntOrNull(resolveInterItemSpacing(response).horizontal) ?: 0
        val column = GridPosition(columnCount, items.size).column(i)
        // An unparseable gap counts as 0. Integer split: gap 16 with 3 columns gives (0,11),
        // (5,6), (10,0), so each adjacent right and left pair sums to 16.
        val left = column * gap / columnCount
        val right = gap - (column + 1) * gap / columnCount
        return left to right
    }
}

fun resolveItemSpacing(response: SnippetResponse?): ItemSpacing =
    response?.snippet_config?.section_spacing ?: ItemSpacing()

fun resolveInterItemSpacing(response: SnippetResponse?): InterItemSpacing {
    val spacing = response?.snippet_config?.inter_item_spacing
    return InterItemSpacing(
        vertical = spacing?.vertical?.takeIf { it.isNotEmpty() } ?: "16",
        horizontal = spacing?.horizontal?.takeIf { it.isNotEmpty() } ?: "16"
    )
}
