/*
 * Covers ColorPalette.fromData, ColorToken.fromToken and ActivityResolver.updatePostBody. fromData
 * is expected to use a bucket token before the name and shade, and to accept the name and shade in
 * either order. It should also darken as the shade number rises, scale alpha, parse a bare hex
 * string, and give null for an unknown name. updatePostBody is expected to merge new keys into a
 * new JSON body, or to nest them under a key when the body is not JSON.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorPaletteTest {

    @Test
    fun colorDataResolvesTokenFirstThenShadeAndAppliesAlpha() {
        // The bucket's token takes precedence over the red and 500 pair, so the result is white
        // rather than red.
        val white = ColorPalette.fromData(ColorData("red", "500", bucket = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)))
        assertEquals(Color.WHITE, white)
        val red500 = ColorPalette.fromData(ColorData("red", "500"))!!
        assertEquals(red500, ColorPalette.fromData(ColorData("500", "red")))
        val red100 = ColorPalette.fromData(ColorData("red", "100"))!!
        val red900 = ColorPalette.fromData(ColorData("red", "900"))!!
        assertTrue(brightness(red100) > brightness(red500) && brightness(red500) > brightness(red900))
        // Alpha 0.5 of 255 is 127.5, and the test expects 127, so the fraction is dropped rather
        // than rounded up.
        assertEquals(127, Color.alpha(ColorPalette.fromData(ColorData("grey", "500", alpha = 0.5))!!))
        assertEquals(Color.parseColor("#12AB34"), ColorPalette.fromData(ColorData(hex = "12AB34")))
        assertNull(ColorPalette.fromData(ColorData("unknown", "500")))
        // fromToken is expected to trim surrounding spaces and ignore case.
        assertEquals(ColorToken.COLOR_TEXT_DEFAULT, ColorToken.fromToken(" Color_Text_Default "))
    }

    @Test
    fun updatePostBodyKeepsExistingKeysAndAddsNewOnes() {
        val data = ApiCallActionData(url = "gw/rate", postBody = "{\"order_id\":7}")
        val updated = ActivityResolver.updatePostBody(data, null, mapOf("rating" to 4, "comment" to null))
        assertEquals("{\"order_id\":7,\"rating\":4,\"comment\":null}", updated.postBody)
        // The original data keeps its body, so updatePostBody returns new data instead of changing
        // its argument.
        assertEquals("{\"order_id\":7}", data.postBody)
        // A body that is not JSON is replaced, and the map is placed under the given key "form".
        val nested = ActivityResolver.updatePostBody(ApiCallActionData(postBody = "not json"), "form", mapOf("ok" to true))
        assertEquals("{\"form\":{\"ok\":true}}", nested.postBody)
    }

    /**
     * Sums the three channels as a rough brightness measure, which is enough to order shades of
     * one colour.
     */
    private fun brightness(color: Int): Int = Color.red(color) + Color.green(color) + Color.blue(color)
}
