/*
 * Checks under Robolectric that applying system-bar insets through p(fragment) pads the fragment's
 * root at top and bottom only. The same insets object must come back, left for other views to use.
 */
package androidx.camera.core

import android.view.LayoutInflater
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.quavaren.webkit.databinding.FragmentDtWebViewBinding
import com.quavaren.webkit.dtwebview.DtWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebInsetsListenerTest {
    @Test
    fun webPagePadsOnlyTopAndBottomAndPassesTheInsetsOn() {
        val fragment = DtWebViewFragment()
        val binding = FragmentDtWebViewBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        // The binding is set by hand, so no fragment transaction or view creation runs.
        fragment.binding = binding
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 24, 7, 48)).build()
        // assertSame, not assertEquals, because the very object passed in must be returned.
        assertSame(insets, p(fragment).onApplyWindowInsets(binding.root, insets))
        val root = binding.root
        // The left 5 and right 7 are dropped, while the top 24 and bottom 48 carry over.
        assertEquals(listOf(0, 24, 0, 48), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
    }
}
