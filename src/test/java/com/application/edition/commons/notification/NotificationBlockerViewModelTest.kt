/*
 * Checks that NotificationBlockerViewModel replaces its channel choices with the ones the server
 * returns. A local HTTP server answers every path with a protobuf body that sets SMS on and
 * WhatsApp off. The test fetches, then polls the main looper until smsEnabled turns true or 20
 * seconds pass, and checks both values. stop closes the server and clears the base URL property
 * after each test.
 */
package com.application.edition.commons.notification

import com.quavaren.snippetregistrykt.protos.NotificationBlockerResponse
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.Status
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NotificationBlockerViewModelTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The root context matches every request path, so the service's own path does not matter
        // here.
        createContext("/") { exchange ->
            val bytes = NotificationBlockerResponse(ResponseStatus(Status.STATUS_SUCCESS), sms_enabled = true, whatsapp_enabled = false).encode()
            // The body is declared as protobuf, matching the encoded response written below.
            exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun fetchedChoicesReplaceTheDefaults() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
        val viewModel = NotificationBlockerViewModel(NotificationBlockerRepository(RetrofitHelper.getService(NotificationBlockerService::class.java, "EditionProto")))
        viewModel.fetchData()
        val deadline = System.currentTimeMillis() + 20000
        // Polling ends when smsEnabled becomes true, which only the server's reply sets; on
        // timeout the assertions below report the failure.
        while (!viewModel.smsEnabled && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(true, viewModel.smsEnabled)
        // WhatsApp is checked to be false, as the reply sent.
        assertEquals(false, viewModel.whatsappEnabled)
    }
}
