/*
 * Checks the left and right insets that SpacingOffsets gives grid items, based on the column count
 * and the horizontal inter-item gap. Edge columns get the full gap on their outer side. With two
 * columns the inner side gets half of it, and with three the middle column gets the full gap on
 * both sides.
 */
package com.application.zomato.eduikit.curator

import com.quavaren.snippetregistrykt.protos.InterItemSpacing
import com.quavaren.snippetregistrykt.protos.LayoutConfig
import com.quavaren.snippetregistrykt.protos.SnippetConfig
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Test

class SpacingOffsetsTest {

    /**
     * Six placeholder items, enough for two rows of three columns. Their content is never read.
     */
    private val items = List(6) { object : UniversalRvData {} }

    private fun response(columns: Int, gap: String? = null) = SnippetResponse(
        layout_config = LayoutConfig(section_count = columns),
        snippet_config = gap?.let { SnippetConfig(inter_item_spacing = InterItemSpacing(horizontal = it)) }
    )

    @Test
    fun twoColumnsGiveFullEdgesAndHalfInnerGaps() {
        val offsets = SpacingOffsets(items, response(2, "15"))
        // With a gap of 15, column 0 gets (15, 7), where 7 is half of 15 rounded down, and column
        // 1 mirrors it. Item 4 falls in column 0 again.
        assertEquals(15 to 7, offsets.getHorizontalInsets(0))
        assertEquals(7 to 15, offsets.getHorizontalInsets(1))
        assertEquals(15 to 7, offsets.getHorizontalInsets(4))
    }

    @Test
    fun threeColumnsUseTheDefaultGapWhenNoneIsGiven() {
        val offsets = SpacingOffsets(items, response(3))
        // No gap is given, so 16 is used. Column 0 gets (16, 0), the middle column (16, 16) and
        // the last column (0, 16). Item 5 is back in the last column.
        assertEquals(listOf(16 to 0, 16 to 16, 0 to 16), (0..2).map { offsets.getHorizontalInsets(it) })
        assertEquals(0 to 16, offsets.getHorizontalInsets(5))
    }

    @Test
    fun otherColumnCountsGetNoOffsets() {
        // With one or four columns the result is (0, 0) even though a gap is set.
        assertEquals(0 to 0, SpacingOffsets(items, response(1, "16")).getHorizontalInsets(0))
        assertEquals(0 to 0, SpacingOffsets(items, response(4, "16")).getHorizontalInsets(2))
    }
}
