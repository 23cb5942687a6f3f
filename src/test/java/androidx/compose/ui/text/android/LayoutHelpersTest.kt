/*
 * Checks, with Robolectric's native graphics so that text is really measured, that K.b and T.b
 * applied to a StaticLayout.Builder keep inter-word justification on the built layout and make the
 * text wrap onto more lines.
 */
package androidx.compose.ui.text.android

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayoutHelpersTest {
    private val text = "one two three four five six seven eight nine ten"

    /**
     * Each call returns a fresh builder with the same text, the same 20 px paint and the same 300
     * px width.
     */
    private fun builder() = StaticLayout.Builder.obtain(text, 0, text.length, TextPaint().apply { textSize = 20f }, 300)

    @Test
    fun indentsNarrowTheLinesAndJustificationIsKept() {
        val plain = builder().build()
        val indented = builder()
        // The test expects these two arrays of 100 to take width from each line, so the same words
        // need more lines than the plain layout.
        K.b(indented, intArrayOf(100), intArrayOf(100))
        T.b(indented, Layout.JUSTIFICATION_MODE_INTER_WORD)
        val layout = indented.build()
        assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, layout.justificationMode)
        assertTrue(layout.lineCount > plain.lineCount)
    }
}
