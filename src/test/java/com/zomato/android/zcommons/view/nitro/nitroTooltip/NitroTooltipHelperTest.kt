/*
 * Tests NitroTooltipHelper.showTooltip against a 100 by 50 anchor view placed in a live Activity.
 * Each shown tooltip is read back as the latest PopupWindow that Robolectric recorded for the
 * application, and its message and action TextViews are found by id. With both a message and a
 * CTA, both appear, and clicking the action dismisses the popup. An empty message shows no popup
 * at all, and a null CTA leaves the action view GONE.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.district.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NitroTooltipHelperTest {

    private fun anchor(): View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        // Setting the layout as content attaches the anchor to the activity's window with its 100
        // by 50 size before the tooltip anchors to it.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 50) })
        return anchor
    }

    /**
     * Robolectric's latestPopupWindow is the most recently shown popup for the application, or
     * null when none has been shown.
     */
    private fun latestTooltip() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun theTooltipShowsItsMessageAndItsCtaDismissesIt() {
        val anchor = anchor()
        NitroTooltipHelper().showTooltip(anchor.context, anchor, "Tap to save", "Got it")
        ShadowLooper.idleMainLooper()
        val popup = latestTooltip()
        assertTrue(popup.isShowing)
        assertEquals("Tap to save", popup.contentView.findViewById<TextView>(R.id.message)!!.text.toString())
        val action = popup.contentView.findViewById<TextView>(R.id.action)!!
        assertEquals("Got it", action.text.toString())
        action.performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun withoutACtaTheActionIsHiddenAndAnEmptyMessageShowsNothing() {
        val anchor = anchor()
        val helper = NitroTooltipHelper()
        helper.showTooltip(anchor.context, anchor, "", "Got it")
        ShadowLooper.idleMainLooper()
        // Null here because this test has shown nothing yet and the empty message produced no
        // popup.
        assertEquals(null, latestTooltip())
        helper.showTooltip(anchor.context, anchor, "Saved", null)
        ShadowLooper.idleMainLooper()
        // The second call's popup is now the latest one, and with a null CTA its action view is
        // GONE.
        assertEquals(View.GONE, latestTooltip().contentView.findViewById<View>(R.id.action)!!.visibility)
    }
}
