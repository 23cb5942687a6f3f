package com.application.edition.paybillcart

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.application.edition.cart.base.BusinessType
import com.application.edition.cart.base.CartApiService
import com.application.edition.cart.base.GenericCartRepository
import com.application.edition.cart.base.GenericCartViewmodel
import com.application.edition.network.ServiceFactory
import com.application.zomato.district.R
import com.application.zomato.eduikit.popup.type1.PopupType1View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.PaymentKitStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class PayBillCartFragmentTest : StandInHostTest() {

    @Test
    fun payCartShowsTheDiningBillAndCloseLeaves() {
        val activity = host(GenericCartViewmodel::class.java.name to {
            GenericCartViewmodel(GenericCartRepository(ServiceFactory.createService(CartApiService::class.java)), PaymentKitStandIn())
        })
        AtomicInitHolder.init(activity, AtomicInitConfig)
        val fragment = PayBillCartFragment().apply {
            arguments = Bundle().apply {
                putString("cart_type", "table")
                putString("primary_entity_id", "r1")
                putString("business_type", "${BusinessType.DINING_PAY}")
                // deeplink_params maps "Dinner bill" to "1". That count reappears later as the
                // popup's "Dinner bill x1" and as "(1 items)" on the pay button.
                putSerializable("deeplink_params", hashMapOf("Dinner bill" to "1"))
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The server answers on its own threads. The loop therefore sleeps 20 ms and drains the
        // main looper until items arrive or 20 seconds pass, so on a timeout the assertions fail
        // instead of hanging.
        val deadline = System.currentTimeMillis() + 20000
        while (fragment.adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val list = fragment.recyclerView!!
        // Measure and layout at 1080x1920 make the RecyclerView create its child views. Without
        // them, getChildAt would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("Dinner bill", (list.getChildAt(1) as ZV2ImageTextSnippetType19).title.text.toString())
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The latest dialog is found through its cross icon, whose parent is the PopupType1View
        // that holds the subtitle.
        val popup = ShadowDialog.getLatestDialog().requireViewById<View>(R.id.cross_icon).parent as PopupType1View
        assertEquals("Dinner bill x1", popup.subtitle.text.toString())
        assertEquals("Proceed to pay (1 items)", fragment.genericCartButton!!.rightButton.button.text.toString())

        fragment.requireView().findViewById<View>(R.id.cart_close)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Tapping cart_close is expected to finish the hosting activity.
        assertTrue(activity.isFinishing)
    }
}
