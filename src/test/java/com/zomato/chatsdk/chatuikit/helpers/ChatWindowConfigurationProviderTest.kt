/*
 * Checks the spacing ChatWindowConfigurationProvider gives to adapter items from their types and
 * neighbours. It covers top space above a snippet under a collapsible button, bottom space under a
 * separator that is first in the list, and side spacing that a separator takes from the item next
 * to it.
 */
package com.zomato.chatsdk.chatuikit.helpers

import com.zomato.chatsdk.chatuikit.data.SeparatorMessageType1Data
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatWindowConfigurationProviderTest {

    /**
     * Holder implements both interfaces, so it acts as a plain row that reports fixed left and
     * right spacing and zero top and bottom spacing.
     */
    private class Holder(override val leftSpacing: Int, override val rightSpacing: Int) : SpacingConfigurationHolder, UniversalRvData {
        override val topSpacing = 0
        override val bottomSpacing = 0
    }

    /**
     * Items go straight into the adapter's list without a notify call, since the provider only
     * reads from the adapter.
     */
    private fun provider(vararg items: UniversalRvData) =
        ChatWindowConfigurationProvider(adapter = UniversalAdapter(emptyList()).apply { this.items.addAll(items) })

    @Test
    fun aCollapsibleButtonUnderASnippetGetsMoreTopSpaceWhenItsCardIsRounded() {
        // Position + 1 is a snippet, not a chat row: rounded 20 (extra), plain 8 (micro); last in the list: 20.
        assertEquals(20, provider(ZCollapsibleButtonRendererData(bottomRadius = 8f), TagLayoutDataType5()).getTopEdgeSpacing(0))
        assertEquals(8, provider(ZCollapsibleButtonRendererData(), TagLayoutDataType5()).getTopEdgeSpacing(0))
        assertEquals(20, provider(ZCollapsibleButtonRendererData()).getTopEdgeSpacing(0))
        // A separator first in the list gets base spacing below it.
        assertEquals(16, provider(SeparatorMessageType1Data(), TagLayoutDataType5()).getBottomEdgeSpacing(0))
    }

    @Test
    fun aSeparatorTakesItsNeighboursSideSpacingLessTheBase() {
        // The separator at index 1 takes the sides of the item before it, less the base: 48 - 16 =
        // 32 and 40 - 16 = 24; the (10, 10) holder after it is not used.
        val p = provider(Holder(48, 40), SnippetConfigSeparatorType(), Holder(10, 10))
        assertEquals(Pair(32, 24), p.getSideEdgesSpacing(1, 0, 0, 1080, false))
        // A non-separator holder keeps its own spacing unchanged.
        assertEquals(Pair(48, 40), p.getSideEdgesSpacing(0, 0, 0, 1080, false))
        // A separator alone in the list has no neighbour to copy from, so no side spacing is
        // returned.
        assertEquals(null, provider(SeparatorMessageType1Data()).getSideEdgesSpacing(0, 0, 0, 1080, false))
    }
}
