/*
 * Checks that KeyboardHeightListener, added as a global layout listener, reports 0 when the whole
 * window is visible, as in a Robolectric activity with no keyboard shown.
 */
package com.application.zomato.eduikit.utils

import android.app.Activity
import android.widget.FrameLayout
import com.application.zomato.district.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class KeyboardHeightListenerTest {
    @Test
    fun reportsNoKeyboardWhenTheWholeWindowIsVisible() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals("District", activity.getString(R.string.app_name))
        val view = FrameLayout(activity)
        activity.setContentView(view)
        val heights = mutableListOf<Int>()
        view.viewTreeObserver.addOnGlobalLayoutListener(KeyboardHeightListener(view) { heights.add(it) })
        view.requestLayout()
        // Draining the main looper runs the layout pass that fires the listener. last() fails if
        // it never fired.
        ShadowLooper.idleMainLooper()
        assertEquals(0, heights.last())
    }
}
