/*
 * Checks EdSearchBarSnippetDataType1.fromSnippetData, which turns a SearchbarSnippet proto into UI
 * data. Text, colour, button, click action and tracking fields are carried over. A show_toast
 * action gains a ToastActionData, and an action without a payload keeps null data. The second test
 * shows that omitted proto fields stay null, and that is_search_on_tap_disabled set to true makes
 * isSearchBarEnabled false.
 */
package com.application.zomato.eduikit.searchbarsnippet.type1

import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.Color
import com.quavaren.snippetregistrykt.protos.SearchbarSnippet
import com.quavaren.snippetregistrykt.protos.ShowToastActionData
import com.quavaren.snippetregistrykt.protos.SnippetCommonData
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.TrackingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EdSearchBarSnippetDataType1Test {

    @Test
    fun protoSnippetBecomesSearchBarData() {
        val toast = ShowToastActionData("Searching")
        val snippet = SearchbarSnippet(
            placeholder = "Search events",
            error_title = Text(text = "No results", max_lines = 2),
            border_color = Color(tint = "500", type = "red", transparency = 0.5f),
            right_button = Button(text = "Go", type = "solid", click_action = ClickAction(type = "show_toast", show_toast = toast)),
            click_action = ClickAction(type = "open_search"),
            snippet_common_data = SnippetCommonData(tracking_data = TrackingData(table_name = "search", payload = "{}"))
        )
        val data = EdSearchBarSnippetDataType1.fromSnippetData(snippet)
        assertEquals("Search events", data.placeholder)
        assertEquals("No results", data.errorTitleData?.text)
        assertEquals(2, data.errorTitleData?.maxLines)
        assertEquals("red", data.borderColor?.type)
        assertEquals("500", data.borderColor?.tint)
        assertEquals("Go", data.rightButtonData?.text)
        assertEquals("show_toast", data.rightButtonData?.clickAction?.actionType)
        // The show_toast click action is expected to carry a ToastActionData holding the proto's
        // message.
        assertEquals(toast.message, (data.rightButtonData?.clickAction?.actionData as com.zomato.ui.lib.data.action.ToastActionData).message)
        assertEquals("open_search", data.clickAction?.actionType)
        // open_search comes with no payload field, so its actionData stays null.
        assertNull(data.clickAction?.actionData)
        // The single TrackingData becomes a one-element list.
        assertEquals("search", data.trackingDataList?.single()?.tableName)
        // is_search_on_tap_disabled is left at its default here, and the bar counts as enabled.
        assertTrue(data.isSearchBarEnabled)
    }

    @Test
    fun absentOptionalFieldsStayNull() {
        val data = EdSearchBarSnippetDataType1.fromSnippetData(SearchbarSnippet(is_search_on_tap_disabled = true))
        assertNull(data.errorTitleData)
        assertNull(data.rightButtonData)
        assertNull(data.clickAction)
        assertNull(data.trackingDataList)
        assertEquals(false, data.isSearchBarEnabled)
    }
}
