/*
 * Sends generated proto messages through their ADAPTER encode and decode pairs. It checks two
 * encoding rules: fields left at their defaults write no bytes, and a oneof refuses a second set
 * member when the object is constructed.
 */
package com.quavaren.snippetregistrykt.protos

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ProtoAdapterTest {
    @Test
    fun switchDataWithGeneratedPartsRoundTripsThroughItsAdapter() {
        val refresh = RefreshPagesData(
            type = RefreshPageType.REFRESH_PAGE_TYPE_CRYSTAL,
            crystal_refresh_data = CrystalRefreshData(post_body = mapOf("booking_id" to "42"))
        )
        val switch = SwitchData(
            is_selected = true,
            selected_config = SwitchData.Config(
                click_action = ClickAction(type = "refresh_pages", refresh_pages = listOf(refresh)),
                bg_color = Color("500", "grey")
            ),
            icon = Icon(code = "e880", color = Color(tokenLight = ColorToken.COLOR_ICON_ERROR))
        )
        // Decoding the encoded bytes must give an equal message, including the map nested in the
        // repeated refresh_pages field.
        val decoded = SwitchData.ADAPTER.decode(SwitchData.ADAPTER.encode(switch))
        assertEquals(switch, decoded)
        // Reads the map value back through the decoded message itself, not only through equality.
        assertEquals("42", decoded.selected_config?.click_action?.refresh_pages?.single()?.crystal_refresh_data?.post_body?.get("booking_id"))
        val status = ResponseStatus.ADAPTER.decode(ResponseStatus.ADAPTER.encode(ResponseStatus(Status.STATUS_SUCCESS, "ok")))
        assertEquals(Status.STATUS_SUCCESS, status.status)
    }

    @Test
    fun defaultsAreNotWrittenAndOneofAllowsOneMember() {
        // false is the default for is_selected, so nothing is written and the encoding is zero
        // bytes long.
        assertEquals(0, SwitchData.ADAPTER.encode(SwitchData(is_selected = false)).size)
        // tab_refresh_data and page_refresh_data are both set here, so the constructor must throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            RefreshPagesData(tab_refresh_data = TabRefreshData(), page_refresh_data = PageRefreshData())
        }
    }
}
