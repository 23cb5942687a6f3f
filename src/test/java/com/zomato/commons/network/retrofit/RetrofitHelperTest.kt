/*
 * Tests RetrofitHelper as a plain JUnit class against a loopback HttpServer. A JSON greeting
 * service is built with createService, and the proto app-config service is built through
 * ServiceFactory with the API version taken from RetrofitHelper.communicator. An ApiCallback is
 * checked for sending successes and HTTP errors to separate methods. The base URL comes from a
 * system property that is set before each test and cleared after, and one test checks that
 * creating a service without it throws.
 */
package com.zomato.commons.network.retrofit

import com.application.edition.network.ServiceFactory
import com.application.zomato.gooutandroid.appstart.AppStartService
import com.quavaren.snippetregistrykt.protos.AppConfigResponse
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import com.zomato.commons.network.ApiCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class RetrofitHelperTest {

    /**
     * A data class, so the JSON body converts into it and results compare by value.
     */
    data class Greeting(val text: String?)

    interface GreetingService {
        @GET("gw/greeting/{name}")
        fun greet(@Path("name") name: String): Call<Greeting>
    }

    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The context matches every path under this prefix; the name is the last path segment, and
        // "nobody" gets a 404 with an empty object.
        server.createContext("/gw/greeting/") { exchange ->
            val name = exchange.requestURI.path.substringAfterLast('/')
            val (code, body) = if (name == "nobody") 404 to "{}" else 200 to "{\"text\":\"hello $name\"}"
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // The received X-API-Version header is echoed into playstore_url, so the test can see
        // which version was sent; "none" marks a missing header.
        server.createContext("/gw/consumer/app-config") { exchange ->
            val headerSeen = exchange.requestHeaders.getFirst("X-API-Version") ?: "none"
            val bytes = AppConfigResponse.ADAPTER.encode(
                AppConfigResponse(playstore_url = "market://details?v=$headerSeen", should_force_skip_login = true)
            )
            exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The base URL is set without a trailing slash, and the tests expect requests to still
        // reach the server.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop(0)
    }

    @Test
    fun serviceReachesTheServerNamedBySetting() {
        val service = RetrofitHelper.createService(GreetingService::class.java, "Edition")
        val response = service.greet("district").execute()
        assertEquals(Greeting("hello district"), response.body())
    }

    @Test
    fun protoServiceDecodesWireResponsesAndSendsCommunicatorHeaders() {
        // The communicator is replaced by a dynamic proxy whose getApiVersion returns 7, whose
        // getHeaders returns an empty map, and whose other methods return null.
        RetrofitHelper.communicator = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(com.zomato.commons.common.NetworkCommunicator::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getApiVersion" -> 7
                "getHeaders" -> hashMapOf<String, String>()
                else -> null
            }
        } as com.zomato.commons.common.NetworkCommunicator
        try {
            val response = runBlocking { ServiceFactory.createService(AppStartService::class.java).fetchAppConfig() }
            // "v=7" shows the communicator's version went out as the X-API-Version header.
            assertEquals("market://details?v=7", response.body()?.playstore_url)
            assertEquals(true, response.body()?.should_force_skip_login)
        } finally {
            // The communicator is global, so it is reset even if an assertion fails.
            RetrofitHelper.communicator = null
        }
    }

    @Test
    fun apiCallbackSplitsSuccessFromHttpErrors() {
        val service = RetrofitHelper.getService(GreetingService::class.java, "Edition")
        // Callbacks may arrive on other threads, so results are kept in a synchronized list, and
        // the latch waits up to 5 seconds for both calls.
        val results = java.util.Collections.synchronizedList(mutableListOf<Any?>())
        val latch = CountDownLatch(2)
        val callback = object : ApiCallback<Greeting>() {
            override fun onSuccess(response: Greeting) {
                results.add(response)
                latch.countDown()
            }

            override fun onFailure(throwable: Throwable?) {
                results.add(throwable?.message)
                latch.countDown()
            }
        }
        service.greet("district").enqueue(callback)
        service.greet("nobody").enqueue(callback)
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertTrue(results.contains(Greeting("hello district")))
        // The 404 must arrive through onFailure with a message beginning "HTTP 404", not through
        // onSuccess.
        assertTrue(results.any { it is String && it.startsWith("HTTP 404") })
    }

    /**
     * With no base URL set, creating a service is expected to throw IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun noServerSettingIsAnError() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        RetrofitHelper.createService(GreetingService::class.java, "Edition")
    }
}
