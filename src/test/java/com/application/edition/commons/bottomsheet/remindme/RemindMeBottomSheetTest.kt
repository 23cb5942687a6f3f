/*
 * Shows the remind-me bottom sheet in a hosted activity whose view model is built on a
 * ServiceFactory service. It waits until the server's reply fills the list, then checks the text
 * shown and that the server recorded a reminder for e7. A tap on the sheet's button should dismiss
 * it and fire the completion listener exactly once.
 */
package com.application.edition.commons.bottomsheet.remindme

import android.os.Bundle
import android.widget.TextView
import com.application.edition.network.ServiceFactory
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.OpenRemindMeBottomSheetActionData
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class RemindMeBottomSheetTest : StandInHostTest() {

    @Test
    fun sheetShowsTheReminderAndItsButtonCompletes() {
        // host maps the view model class name to this factory, so the sheet's repository talks to
        // the test server.
        val activity = host(RemindMeBottomSheetVM::class.java.name to {
            RemindMeBottomSheetVM(RemindMeRepository(ServiceFactory.createService(RemindMeService::class.java)))
        })
        val completed = mutableListOf<Any?>()
        val sheet = RemindMeBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", OpenRemindMeBottomSheetActionData(ApiCallOnTapActionData("gw/consumer/remind_me", mapOf("id" to "e7"))))
            }
            // Each completion value is recorded, so the calls can be counted after the button tap.
            setActionCompletionListener { completed += it }
        }
        sheet.show(activity.supportFragmentManager, "RemindMeBottomSheet")
        // Runs the queued show transaction so that requireView returns the sheet's view.
        ShadowLooper.idleMainLooper()
        val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.application.zomato.district.R.id.recycler_view)!!
        // The list fills only after a network reply, so this polls for up to 20 seconds, idling
        // the main looper so the result reaches the adapter.
        val deadline = System.currentTimeMillis() + 20000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Forced measure and layout create the rows as children, so getChildAt(0) returns the
        // first snippet.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("We will remind you when bookings open", (list.getChildAt(0) as ZV2ImageTextSnippetType19).subtitle.text.toString())
        // Just opening the sheet is expected to have made the server record e7.
        assertEquals(setOf("e7"), server.editionRoutes.reminders)

        sheet.requireView().findViewById<android.view.View>(com.application.zomato.district.R.id.button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Once the looper has run, the click's dismissal has removed the sheet and the listener
        // has run once.
        assertFalse(sheet.isAdded)
        assertEquals(1, completed.size)
    }
}
