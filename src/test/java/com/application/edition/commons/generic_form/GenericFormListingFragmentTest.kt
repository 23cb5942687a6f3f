/*
 * Adds the form listing fragment for id e7 with slot Evening, waits for the server's rows, and
 * checks each row's status text. It also checks that the button opens the cart deep link for e7.
 * The view model is built on a ServiceFactory service and GenericFormHandlerImpl.
 */
package com.application.edition.commons.generic_form

import android.os.Bundle
import com.application.edition.network.ServiceFactory
import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class GenericFormListingFragmentTest : StandInHostTest() {

    @Test
    fun formListingShowsTheServersOptionsAndItsButtonActs() {
        val activity = host(GenericFormViewModel::class.java.name to {
            GenericFormViewModel(GenericFormRepository(ServiceFactory.createService(GenericFormService::class.java)), GenericFormHandlerImpl())
        })
        val fragment = GenericFormListingFragment().apply {
            arguments = Bundle().apply {
                // The listing path and the post body are passed separately; the body's id e7 later
                // shows up as primary_entity_id in the deep link.
                putSerializable("init_model", GenericFormListingFragment.InitModel("gw/consumer/generic_form", GenericFormListingsRequest(post_body = mapOf("id" to "e7", "slot" to "Evening"))))
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding!!.recyclerView
        val deadline = System.currentTimeMillis() + 20000
        // Polls the adapter's item count, not the views, for up to 20 seconds, since rows arrive
        // from a network reply.
        while (fragment.recyclerAdapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Forced measure and layout create the first two rows as children so their subtitles can
        // be read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("Available", (list.getChildAt(0) as ZV2ImageTextSnippetType19).subtitle.text.toString())
        assertEquals("Selected", (list.getChildAt(1) as ZV2ImageTextSnippetType19).subtitle.text.toString())

        // The click starts the cart link synchronously, so no idling is needed before reading the
        // next started activity.
        fragment.binding!!.button.performClick()
        assertEquals("edition://cart?cart_type=experience&primary_entity_id=e7", shadowOf(activity).nextStartedActivity.dataString)
    }
}
