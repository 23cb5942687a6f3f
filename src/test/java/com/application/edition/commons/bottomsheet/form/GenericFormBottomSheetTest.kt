/*
 * Drives the form bottom sheet end to end inside a hosted activity whose view models come from the
 * given factories, with network calls answered by the test server exposed as server. openSheet
 * builds the init model, shows the sheet and drains the main looper. The init model holds a fetch
 * call, a title and a submit button that posts to the same path with action=submit. awaitUntil
 * then idles the looper until a condition holds or 20 seconds pass. One test picks Evening and
 * checks the server stored it and the sheet shows the reply. The other submits with nothing picked
 * and expects an error text and nothing stored.
 */
package com.application.edition.commons.bottomsheet.form

import android.os.Bundle
import android.view.View
import com.application.edition.commons.bottomsheet.BottomSheetRepository
import com.application.edition.commons.bottomsheet.BottomSheetService
import com.application.edition.commons.bottomsheet.GenericBottomSheetVM
import com.application.edition.network.ServiceFactory
import com.application.zomato.district.R
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.GenericFormBottomSheetData
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class GenericFormBottomSheetTest : StandInHostTest() {

    private fun openSheet(): GenericFormBottomSheet {
        // host receives pairs of view model class name and factory lambda and returns the activity
        // whose fragment manager shows the sheet.
        val activity = host(
            GenericFormBottomSheetVM::class.java.name to { GenericFormBottomSheetVM() },
            GenericBottomSheetVM::class.java.name to { GenericBottomSheetVM(BottomSheetRepository(ServiceFactory.createService(BottomSheetService::class.java))) }
        )
        // The submit action differs from the fetch call only by the extra action=submit parameter
        // for the same id e9.
        val submit = ClickAction(type = "api_call_on_tap", api_call_on_tap = ApiCallOnTapActionData("gw/consumer/form_sheet", mapOf("id" to "e9", "action" to "submit")))
        return GenericFormBottomSheet().apply {
            arguments = Bundle().apply {
                // Arguments are attached before show, so they are in place when the sheet is
                // created and reads init_model.
                putSerializable("init_model", GenericFormBottomSheetData(
                    api_data = ApiCallOnTapActionData("gw/consumer/form_sheet", mapOf("id" to "e9")),
                    title = Text("Pick a slot"),
                    button = Button(text = "Submit", click_action = submit)
                ))
            }
            show(activity.supportFragmentManager, "GenericFormBottomSheet")
            // show only queues the fragment transaction; idling the main looper runs it, so the
            // sheet's view and binding exist when openSheet returns.
            ShadowLooper.idleMainLooper()
        }
    }

    private fun awaitUntil(done: () -> Boolean) {
        // Replies arrive on another thread and reach the views only when the main looper is idled,
        // so this polls every 20 ms for up to 20 seconds. On timeout it returns quietly and the
        // following assertions fail instead.
        val deadline = System.currentTimeMillis() + 20000
        // One idle before the first check runs work already posted, so a condition that is already
        // met ends without any sleep.
        ShadowLooper.idleMainLooper()
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun sheetShowsTheServersOptionsAndSubmitPostsTheChoice() {
        val sheet = openSheet()
        val binding = sheet.binding!!
        awaitUntil { binding.recyclerView.adapter!!.itemCount == 2 }
        // Robolectric does not lay out the list on its own; forcing measure and layout creates the
        // row views that getChildAt reads.
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals("Pick a slot", binding.title.text.toString())
        assertEquals("Evening", (binding.recyclerView.getChildAt(1) as ZV2ImageTextSnippetType19).title.text.toString())
        assertEquals(View.VISIBLE, binding.primaryButton.visibility)

        // Selecting through the view model, with true as the validity argument, stands in for a
        // tap on the Evening row.
        sheet.viewModel.updateSelection("slot", "Evening", true)
        binding.primaryButton.button.performClick()
        // Checked right after the click and before any idling, so the reply cannot yet have
        // cleared the loading state.
        assertTrue(binding.primaryButton.isLoading)
        awaitUntil { binding.title.text.toString() == "Saved" }
        // The server keeps submissions by id, so e9 should map to the chosen slot.
        assertEquals("Evening", server.edFormRoutes.submissions["e9"])
        assertEquals("Evening for e9", binding.subtitle.text.toString())
        assertFalse(binding.primaryButton.isLoading)
    }

    @Test
    fun refusedSubmitShowsTheErrorAndStoresNothing() {
        val sheet = openSheet()
        val binding = sheet.binding!!
        awaitUntil { binding.recyclerView.adapter!!.itemCount == 2 }

        // Submits without any selection; the expected result is the shared error string in the
        // subtitle, loading cleared and nothing stored.
        binding.primaryButton.button.performClick()
        // Waits for the subtitle to hold any text, then checks that it is the error string.
        awaitUntil { binding.subtitle.text.isNotEmpty() }
        assertEquals(sheet.getString(R.string.something_went_wrong), binding.subtitle.text.toString())
        assertFalse(binding.primaryButton.isLoading)
        assertTrue(server.edFormRoutes.submissions.isEmpty())
    }
}
