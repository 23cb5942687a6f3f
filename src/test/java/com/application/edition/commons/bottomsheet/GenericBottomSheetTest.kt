/*
 * Shows GenericBottomSheet in a host from StandInHostTest, whose view model fetches through a
 * BottomSheetService created by ServiceFactory. The sheet gets an ApiCallOnTapActionData for
 * gw/consumer/remind_me with id e9. The test polls until the server's sheet fills the list, then
 * checks the title and first row and taps the button. That tap is expected to start a view intent
 * for the experience deeplink carrying e9 and to dismiss the sheet.
 */
package com.application.edition.commons.bottomsheet

import android.os.Bundle
import com.application.edition.network.ServiceFactory
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetData
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class GenericBottomSheetTest : StandInHostTest() {

    @Test
    fun sheetShowsTheServersSheetAndItsButtonRunsTheAction() {
        val activity = host(GenericBottomSheetVM::class.java.name to {
            GenericBottomSheetVM(BottomSheetRepository(ServiceFactory.createService(BottomSheetService::class.java)))
        })
        val sheet = GenericBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", GenericBottomSheetData(ApiCallOnTapActionData("gw/consumer/remind_me", mapOf("id" to "e9"))))
            }
        }
        sheet.show(activity.supportFragmentManager, "GenericBottomSheet")
        ShadowLooper.idleMainLooper()
        val deadline = System.currentTimeMillis() + 20000
        // Polls for up to 20 seconds, draining the main looper, until the adapter holds rows from
        // the response.
        while (sheet.binding.recyclerView.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Remind me", sheet.binding.title.text.toString())
        // Measuring and laying out the list makes the RecyclerView create its child views, so the
        // first row can be read.
        sheet.binding.recyclerView.measure(0, 0)
        sheet.binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals("e9", (sheet.binding.recyclerView.getChildAt(0) as ZV2ImageTextSnippetType19).title.text.toString())

        // The tap is expected both to start the deeplink activity and to remove the sheet from the
        // fragment manager.
        sheet.binding.button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("edition://experience?id=e9", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(sheet.isAdded)
    }
}
