/*
 * Shows an AlertBottomSheet in a plain FragmentActivity with a title and two buttons. It checks
 * that the title view shows the given text and that each button click reaches the matching
 * interaction method. The clicks list keeps call order, so the primary click must be reported
 * before the secondary one.
 */
package com.application.edition.commons.bottomsheet.alert

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlertBottomSheetTest {
    @Test
    fun alertShowsItsDataAndButtonsReachTheInteraction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        val sheet = AlertBottomSheet().apply {
            // Data and interaction are set as properties before showSheet, so the sheet already
            // has them when its view is built.
            alertData = AlertBottomSheetData(
                title = ZTextData.create(type = 26, data = null, text = "Discard changes"),
                primaryButton = ButtonData().apply { text = "Discard" },
                secondaryButton = ButtonData().apply { text = "Cancel" }
            )
            interaction = object : AlertBottomSheet.Companion.AlertBottomSheetInteraction {
                override fun onPrimaryButtonClicked(bottomSheet: AlertBottomSheet) { clicks += "primary" }
                override fun onSecondaryButtonClicked(bottomSheet: AlertBottomSheet) { clicks += "secondary" }
            }
        }
        sheet.showSheet(activity.supportFragmentManager, "AlertBottomSheet")
        // Draining the main looper lets the show transaction run, so requireView returns the
        // sheet's view.
        ShadowLooper.idleMainLooper()
        val root = sheet.requireView()
        assertEquals("Discard changes", root.findViewById<android.widget.TextView>(com.application.zomato.district.R.id.title)!!.text.toString())
        root.findViewById<android.view.View>(com.application.zomato.district.R.id.primary_button)!!.performClick()
        root.findViewById<android.view.View>(com.application.zomato.district.R.id.secondary_button)!!.performClick()
        assertEquals(listOf("primary", "secondary"), clicks)
    }
}
