/*
 * Runs GenericCartFragment inside HiltTestActivity against StandInServer. Its view model is built
 * from a CartApiService aimed at that server and a payment service that records each checkout
 * request before passing it on to PaymentKitStandIn. Setup waits until the first cart load shows
 * one row. Each test then drives the cart button, the sticky footer or a refresh event, and polls
 * the UI until the expected state appears. The server's routes hold carts and orders, so a test
 * can change what the next load returns and read what checkout sent.
 */
package com.application.edition.cart.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.application.edition.data.TriggerPaymentHandshakeFlowRequest
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.application.zomato.eduikit.actionitem.OpenCrystalFromCartActionData
import com.application.zomato.eduikit.utils.CartRefreshEvent
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.PaymentKitStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class GenericCartFragmentTest {
    /**
     * Started when the test instance is built, before setUp points RetrofitHelper at its baseUrl;
     * tearDown stops it.
     */
    private val server = StandInServer().start()
    private lateinit var fragment: GenericCartFragment
    private val requests = ArrayList<TriggerPaymentHandshakeFlowRequest>()
    /**
     * Every PaymentService call is delegated to PaymentKitStandIn except startPayment, which first
     * records the request so its success action can be checked.
     */
    private val kit = PaymentKitStandIn().let { standIn ->
        object : PaymentService by standIn {
            override fun startPayment(request: TriggerPaymentHandshakeFlowRequest, onResult: (paid: Boolean) -> Unit) {
                requests.add(request)
                standIn.startPayment(request, onResult)
            }
        }
    }

    @Before
    fun setUp() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        // Registered by view model class name before the activity is built. tearDown resets it to
        // an empty map.
        HiltTestActivity.viewModels = mapOf(GenericCartViewmodel::class.java.name to {
            GenericCartViewmodel(GenericCartRepository(ServiceFactory.createService(CartApiService::class.java)), kit)
        })
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        ResourceUtils.init(activity)
        fragment = GenericCartFragment().apply {
            arguments = Bundle().apply {
                putString("cart_type", "experience")
                putString("primary_entity_id", "e1")
                putString("business_type", "${BusinessType.GENERIC}")
                // The deeplink params give one item name with a quantity of 2. The test expects
                // this as the single row and as the "2 items" on the pay button.
                putSerializable("deeplink_params", hashMapOf("Sunset walk" to "2"))
            }
        }
        // commitNow attaches the fragment synchronously, so idleUntil only has to wait for the
        // cart load.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.adapter.itemCount == 1 }
    }

    @After
    fun tearDown() {
        HiltTestActivity.viewModels = emptyMap()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    /**
     * Polls for up to 20 seconds, sleeping 20 ms and draining the main looper each round, because
     * the server answers on its own threads while UI updates need the main looper to run. On
     * timeout it returns without failing and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Measures the list and lays it out at 1080x1920 so the RecyclerView creates child views, then
     * reads each row's title. Every child is cast to ZV2ImageTextSnippetType19.
     */
    private fun rowTitles(): List<String> {
        val list = fragment.recyclerView!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { (list.getChildAt(it) as ZV2ImageTextSnippetType19).title.text.toString() }
    }

    @Test
    fun payChecksOutWithTheChosenMethodAndShowsTheUnpaidAnswer() {
        assertEquals(listOf("Sunset walk"), rowTitles())
        val cartButton = fragment.genericCartButton!!
        assertEquals("UPI", cartButton.paymentSubtitle.text.toString())
        // Tapping the payment section is expected to switch the method from UPI to Card. Checkout
        // must then send that method.
        cartButton.paymentSection.performClick()
        idleUntil { cartButton.paymentSubtitle.text.toString() == "Card" }
        assertEquals("Proceed to pay (2 items)", cartButton.rightButton.button.text.toString())

        // The payment is expected to come back unpaid, so the fragment shows its error container.
        cartButton.rightButton.button.performClick()
        val binding = fragment.binding!!
        idleUntil { binding.errorContainer.visibility == View.VISIBLE }
        assertEquals("Payment was not completed", binding.errorContainerTitle.text.toString())
        // The order the server recorded must carry exactly one payment detail, with the Card
        // method chosen above.
        assertEquals("Card", server.routes.orders.single().payment_details.single().payment_method_type)
        // The success action on the recorded payment request is expected to open the order with
        // order_id 1.
        val crystal = requests.single().successAction?.actionData as OpenCrystalFromCartActionData
        assertEquals(hashMapOf("order_id" to "1"), crystal.deeplinkParams)
    }

    @Test
    fun theFootersCheckboxTicksOnATap() {
        val cartButton = fragment.genericCartButton!!
        assertEquals("I agree to the booking terms", cartButton.stickyFooterCheckBox.text.toString())
        // The tap lands on the footer container, not the checkbox, so the footer must pass it on
        // to the checkbox.
        cartButton.stickyFooter.performClick()
        assertEquals(true, cartButton.stickyFooterCheckBox.isChecked)
    }

    @Test
    fun refreshEventReloadsTheCart() {
        // Adds a second item to the server's cart keyed by cart_type and primary_entity_id from
        // the fragment arguments, so only a reload can show it.
        server.routes.carts.getValue("experience:e1")["Boat ride"] = 1
        EventBus.post(BusEvent(CartRefreshEvent))
        idleUntil { fragment.adapter.itemCount == 2 }
        assertEquals(listOf("Sunset walk", "Boat ride"), rowTitles())
    }
}
