/*
 * Runs AppStartRepository.getAppStartResponse against a loopback HttpServer that serves the
 * app-config endpoint. The repository maps a 200 response with an encoded AppConfigResponse to a
 * SUCCESS Resource carrying the data. It maps an HTTP 500 or an unreachable server to ERROR, with
 * null data and the message "Something went wrong". The failing field switches the server's reply,
 * and the base URL reaches the service through the RetrofitHelper.BASE_URL_SETTING system
 * property.
 */
package com.zomato.commons.network

import com.application.edition.network.ServiceFactory
import com.application.zomato.gooutandroid.appstart.AppStartRepository
import com.application.zomato.gooutandroid.appstart.AppStartService
import com.quavaren.snippetregistrykt.protos.AppConfigResponse
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ResourceMappingTest {

    private lateinit var server: HttpServer

    private var failing = false

    @Before
    fun setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/gw/consumer/app-config") { exchange ->
            val bytes = if (failing) ByteArray(0) else AppConfigResponse.ADAPTER.encode(AppConfigResponse(playstore_url = "market://district"))
            exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
            // For the JDK server, a length of -1 means no body follows, while 0 would mean a
            // chunked body of unknown length.
            exchange.sendResponseHeaders(if (failing) 500 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        // Clearing the property keeps later tests from reaching a stopped server.
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop(0)
    }

    /**
     * The repository call runs inside runBlocking, so each fetch finishes before its assertions
     * run.
     */
    private fun fetch() = runBlocking { AppStartRepository(ServiceFactory.createService(AppStartService::class.java)).getAppStartResponse() }

    @Test
    fun appConfigArrivesAsSuccessAndAServerFailureAsError() {
        val success = fetch()
        assertEquals(Resource.Status.SUCCESS, success.status)
        assertEquals("market://district", success.data?.playstore_url)

        failing = true
        val failure = fetch()
        assertEquals(Resource.Status.ERROR, failure.status)
        assertNull(failure.data)
        assertEquals("Something went wrong", failure.message)
    }

    @Test
    fun unreachableServerIsAnError() {
        // With the server stopped, the connection fails, and the result is expected to carry the
        // same error message as an HTTP failure.
        server.stop(0)
        val failure = fetch()
        assertEquals(Resource.Status.ERROR, failure.status)
        assertEquals("Something went wrong", failure.message)
    }
}
