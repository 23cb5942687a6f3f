/*
 * Checks AerobarViewModel with a repository whose service points at StandInServer, which starts
 * with two orders. An update filtered to cart_type dining is expected to show one bar, for the
 * dining order. A failed update after the server stops is expected to keep that bar, and
 * dismissing order_0 is expected to remove it.
 */
package com.application.edition.commons.aerobar

import com.application.standin.StandInServer
import com.application.zomato.eduikit.utils.DTUpdateAerobarData
import com.quavaren.snippetregistrykt.protos.CartCheckoutRequest
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AerobarViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun anUnpaidOrderShowsABarUntilDismissedAndAFailedUpdateKeepsTheBars() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        server.routes.orders.add(CartCheckoutRequest(cart_type = "dining", primary_entity_id = "42"))
        server.routes.orders.add(CartCheckoutRequest(cart_type = "events", primary_entity_id = "7"))
        val viewModel = AerobarViewModel(AerobarRepository(RetrofitHelper.getService(AerobarService::class.java, "EditionProto")))

        viewModel.update(DTUpdateAerobarData(0, mapOf("cart_type" to "dining")))
        val deadline = System.currentTimeMillis() + 20000
        // Polls for up to 20 seconds, draining the main looper, until the response has been posted
        // to aerobars.
        while (viewModel.aerobars.value!!.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf("dining 42"), viewModel.aerobars.value!!.map { it.subtitle?.text })

        // Stopping the server makes the next update fail. The test waits 300 ms, drains the
        // looper, and then expects the single bar to remain.
        server.stop()
        viewModel.update(null)
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(1, viewModel.aerobars.value!!.size)

        // order_0 is expected to name the bar shown. Dismissing it is expected to update aerobars
        // at once, without a looper idle.
        viewModel.dismiss("order_0")
        assertEquals(0, viewModel.aerobars.value!!.size)
    }
}
