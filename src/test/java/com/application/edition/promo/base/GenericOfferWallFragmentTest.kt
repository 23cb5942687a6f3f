package com.application.edition.promo.base

import android.widget.TextView
import com.application.edition.commons.ed_data.GenericOfferWallInitModel
import com.application.edition.network.ServiceFactory
import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.PaymentKitStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class GenericOfferWallFragmentTest : StandInHostTest() {

    @Test
    fun offerWallShowsTheOffersForTheCart() {
        // Seeds a cart of two "Sunset walk" items under "experience:e1", the same type and id that
        // are passed to the fragment below. The count of 2 is what the first offer's subtitle
        // reports.
        server.routes.carts["experience:e1"] = linkedMapOf("Sunset walk" to 2)
        val activity = host(GenericOfferWallViewmodel::class.java.name to {
            GenericOfferWallViewmodel(OfferWallRepository(ServiceFactory.createService(OfferWallService::class.java)), PaymentKitStandIn())
        })
        val fragment = GenericOfferWallFragment.newInstance(GenericOfferWallInitModel(OfferWallRequest.CartData("experience", "e1"), null))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.recyclerView!!
        val deadline = System.currentTimeMillis() + 20000
        // Polls for at most 20 seconds, sleeping 20 ms between main-looper drains, because replies
        // come from other threads.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Every visible child is expected to be a type-19 snippet, and the cast fails otherwise.
        val titles = (0 until list.childCount).map { (list.getChildAt(it) as ZV2ImageTextSnippetType19).title.text.toString() }
        assertEquals(listOf("FLAT10", "GROUP5"), titles)
        assertEquals("10% off on your 2 items", (list.getChildAt(0) as ZV2ImageTextSnippetType19).subtitle.text.toString())
    }
}
