package androidx.compose.ui.text

import androidx.compose.ui.geometry.h_2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TextInclusionTest {
    @Test
    fun textCountsAsInsideWhenItsCentreIs() {
        val area = h_2(0f, 0f, 100f, 50f)
        assertTrue(x().a(h_2(60f, 10f, 130f, 30f), area))
        assertFalse(x().a(h_2(90f, 10f, 150f, 30f), area))
        assertFalse(x().a(h_2(10f, 40f, 20f, 70f), area))
    }
}
