/*
 * Tests the payment cart view model against StandInServer in the order the calls must come.
 * loadCart fetches the page, setInputAmount produces the cart button, and placeOrder creates an
 * order that the server leaves pending. The server's diningRoutes.orders map records each order so
 * the tests can check the amount that was sent. A cart built with no init model must end in the
 * error page state and must not place an order.
 */
package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.Observer
import com.application.standin.StandInServer
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.dining.zomatoPayV3.network.ZomatoPayCartRepository
import com.zomato.dining.zomatoPayV3.view.CartFetcher
import com.zomato.ui.lib.snippets.GenericCartButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartViewModelTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun cartShowsThePayButtonOnceAnAmountIsEnteredAndPaymentStaysUnpaid() {
        val viewModel = ZomatoPayV3CartViewModelImpl(ZomatoPayCartRepository(ZomatoPayV3InitModel("42"), CartFetcher))
        // A no-op observer registered forever keeps combinedStatusLD and paymentTrackingLD active,
        // so any value they derive from other sources is computed even though nothing else
        // observes them.
        val button = Observer<Any?> {}
        viewModel.combinedStatusLD.observeForever(button)
        viewModel.paymentTrackingLD.observeForever(button)

        viewModel.loadCart()
        waitFor { viewModel.pageStateLD.value == ZomatoPayV3CartViewModelImpl.PAGE_LOADED }
        assertEquals("Restaurant 42", viewModel.headerLD.value?.subtitleData?.text)
        // No amount has been entered yet, so there is no cart button data.
        assertNull(viewModel.combinedStatusLD.value)

        viewModel.setInputAmount("450")
        // Once an amount is set the button data appears, and an entered 450 becomes the text Pay
        // ₹450.
        waitFor { viewModel.combinedStatusLD.value != null }
        val cartButton = viewModel.combinedStatusLD.value as GenericCartButton.GenericCartButtonData
        assertEquals("Pay ₹450", cartButton.rightButton?.text)

        viewModel.placeOrder()
        waitFor { viewModel.paymentFailureLD.value != null }
        // The server leaves the payment unpaid. The failure LiveData gets pending, success stays
        // null, and awaitingPaymentResult is false again.
        assertEquals("pending", viewModel.paymentFailureLD.value)
        assertNull(viewModel.paymentSuccessLD.value)
        assertFalse(viewModel.awaitingPaymentResult)
        // The first order the server records gets the id ZP1 and carries the entered amount as a
        // string.
        assertEquals("450", server.diningRoutes.orders["ZP1"]?.amount)
    }

    @Test
    fun aCartForNoRestaurantIsAnError() {
        // A null init model gives the fetch no restaurant id, so loading ends in PAGE_ERROR.
        val viewModel = ZomatoPayV3CartViewModelImpl(ZomatoPayCartRepository(null, CartFetcher))
        viewModel.loadCart()
        waitFor { viewModel.pageStateLD.value == ZomatoPayV3CartViewModelImpl.PAGE_ERROR }
        assertEquals(ZomatoPayV3CartViewModelImpl.PAGE_ERROR, viewModel.pageStateLD.value)
        // Placing an order after an error page must not reach the server, so the order map stays
        // empty.
        viewModel.placeOrder()
        assertEquals(0, server.diningRoutes.orders.size)
    }
}
