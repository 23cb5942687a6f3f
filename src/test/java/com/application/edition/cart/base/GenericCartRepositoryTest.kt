/*
 * Checks GenericCartRepository.fetchData against a local JDK HttpServer on a free port. The server
 * records each request path and answers with a protobuf GenericCartResponse. The handler picks its
 * reply from the request's cart_type: closed gives a failure status, broken gives a 500 code, and
 * any other value gives success with cart_type echoed as the status message. setUp sets
 * RetrofitHelper's base URL before the lazy repository is first built.
 */
package com.application.edition.cart.base

import com.quavaren.snippetregistrykt.protos.GenericCartRequest
import com.quavaren.snippetregistrykt.protos.GenericCartResponse
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.Status
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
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
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class GenericCartRepositoryTest {
    private val paths = mutableListOf<String>()

    /**
     * Port 0 lets the OS pick a free port, which setUp reads back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            paths.add(exchange.requestURI.path)
            // The request body is decoded as a protobuf GenericCartRequest, and its cart_type then
            // decides the reply.
            val request = GenericCartRequest.ADAPTER.decode(exchange.requestBody.readBytes())
            val status = if (request.cart_type == "closed") Status.STATUS_FAILURE else Status.STATUS_SUCCESS
            val code = if (request.cart_type == "broken") 500 else 200
            // The cart_type is echoed as the message, so a test can tell which request a response
            // answers.
            val bytes = GenericCartResponse(status = ResponseStatus(status = status, message = request.cart_type)).encode()
            exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * Lazy so that the service is created only after setUp has set the base URL property.
     */
    private val repository by lazy { GenericCartRepository(RetrofitHelper.getService(CartApiService::class.java, "EditionProto")) }

    @Before
    fun setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun fetchesTheCartFromTheEndpointOfItsBusinessType() = runBlocking {
        // The dining pay and generic business types are expected to reach different paths,
        // recorded in call order.
        val dining = repository.fetchData(BusinessType.DINING_PAY.toString(), GenericCartRequest(cart_type = "table"))
        val generic = repository.fetchData(BusinessType.GENERIC.toString(), GenericCartRequest(cart_type = "event"))
        assertEquals(listOf("/gw/consumer/dining/pay/cart", "/gw/consumer/cart"), paths)
        assertEquals(Resource.Status.SUCCESS, dining.status)
        assertEquals("event", generic.data?.status?.message)
    }

    @Test
    fun nonSuccessStatusIsAnError() = runBlocking {
        // A 200 reply whose status is STATUS_FAILURE is still expected to come back as ERROR, with
        // no data and the generic message.
        val result = repository.fetchData(BusinessType.GENERIC.toString(), GenericCartRequest(cart_type = "closed"))
        assertEquals(Resource.Status.ERROR, result.status)
        assertNull(result.data)
        assertEquals("Something went wrong", result.message)
    }

    @Test
    fun failedCallIsAnError() = runBlocking {
        // An HTTP 500 is expected to map to the same ERROR status and message as a failure status
        // does.
        val result = repository.fetchData(BusinessType.GENERIC.toString(), GenericCartRequest(cart_type = "broken"))
        assertEquals(Resource.Status.ERROR, result.status)
        assertEquals("Something went wrong", result.message)
    }
}
