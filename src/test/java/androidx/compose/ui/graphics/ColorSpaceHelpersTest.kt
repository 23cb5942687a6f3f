/*
 * The tests expect three things: o0.a builds a space that uses the given square-root and square
 * curves, o0.a refuses an empty value range, and a ColorSpace.Rgb built with n0.a's result follows
 * the sRGB curve.
 */
package androidx.compose.ui.graphics

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorSpaceHelpersTest {
    /**
     * The xy chromaticities of the red, green and blue primaries, two floats each. The white point
     * below is one xy pair.
     */
    private val primaries = floatArrayOf(0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f)
    private val whitePoint = floatArrayOf(0.3127f, 0.3290f)

    @Test
    fun rgbSpaceUsesTheKotlinTransferFunctions() {
        val space = o0.a("square", primaries, whitePoint, x0 { x: Double -> Math.sqrt(x) }, y0 { x: Double -> x * x }, 0f, 1f)
        // Expected: squaring takes 0.5 to 0.25 toward linear, and the square root takes 0.25 back
        // to 0.5.
        assertEquals(0.25f, space.toLinear(0.5f, 0.5f, 0.5f)[0], 1e-4f)
        assertEquals(0.5f, space.fromLinear(0.25f, 0.25f, 0.25f)[1], 1e-4f)
    }

    @Test(expected = IllegalArgumentException::class)
    fun rangeWithMinNotBelowMaxIsRefused() {
        // A minimum of 1 and a maximum of 1 leave no range, so IllegalArgumentException is
        // expected.
        o0.a("empty", primaries, whitePoint, x0 { x: Double -> x }, y0 { x: Double -> x }, 1f, 1f)
    }

    @Test
    fun transferParametersFollowTheSrgbCurve() {
        val params = n0.a(1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.0, 0.0, 2.4)
        val space = android.graphics.ColorSpace.Rgb("srgb-like", primaries, whitePoint, params)
        // 0.5 is above the 0.04045 switch point, so the power segment applies: ((0.5 + 0.055) /
        // 1.055)^2.4 ≈ 0.2141, within the 0.001 tolerance.
        assertEquals(0.2140f, space.toLinear(0.5f, 0.5f, 0.5f)[2], 1e-3f)
    }
}
