/*
 * Runs SnippetResponseMapper.toRvDataList on a carousel response and a tab response and checks the
 * rows it produces, one per response and in the same order. The carousel row must keep only the
 * item that maps to a DTImageTextSnippetDataType25 and drop the EmptySnippetData. The tab row must
 * take its height from a dimension resource.
 */
package com.jalmevel.dining.utils

import com.application.zomato.district.R
import com.application.zomato.eduikit.imagetext.type25.DTImageTextSnippetDataType25
import com.application.zomato.eduikit.imagetext.type25.ImageTextSnippetDataType25
import com.application.zomato.eduikit.tabsnippet.type1.EdTabSnippetDataType1
import com.application.zomato.eduikit.tabsnippet.type1.TabLayoutSnippetDataType1
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SnippetResponseMapperTest {

    @Test
    fun carouselDropsUnmappedItemsAndTabsTakeTheirHeight() {
        // Initialised first because the expected tab height is resolved through ResourceUtils.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        val carousel = SnippetResponseData(
            SnippetItemListResponse(itemList = listOf(ImageTextSnippetDataType25(title = TextData("Brunch")), EmptySnippetData())),
            SnippetResponseData.LayoutData(layoutType = "carousel", visibleCards = 0f)
        )
        val tabs = SnippetResponseData(EdTabSnippetDataType1(listOf(TextData("Today"), TextData("Tomorrow"))))

        // rows[0] comes from the carousel and rows[1] from the tabs.
        val rows = SnippetResponseMapper.toRvDataList(listOf(carousel, tabs))

        val items = (rows[0] as HorizontalRvData).horizontalListItems!!
        assertEquals(1, items.size)
        assertEquals("Brunch", (items[0] as DTImageTextSnippetDataType25).title?.text)
        // The carousel layout asks for 0 visible cards, yet the mapped item must report 1.
        assertEquals(1f, (items[0] as DTImageTextSnippetDataType25).visibleCards)
        val tab = rows[1] as TabLayoutSnippetDataType1
        assertEquals(listOf("Today", "Tomorrow"), tab.tabs)
        // Compared with the size_108 dimension in pixels, as ResourceUtils resolves it.
        assertEquals(ResourceUtils.getDimensionPixelSize(R.dimen.size_108), tab.height)
    }
}
