/*
 * Checks the details repository against a local HTTP server that decodes the protobuf request and
 * replies with a bottom button naming the page type and id it received. The base URL system
 * property points the Retrofit service at that server. The same repository first gets a success
 * and then, after the server stops, an error status. stop runs after each test to close the server
 * and clear the property.
 */
package com.application.edition.commons.details.repo

import com.application.edition.commons.details.ui.GenericDetailsPageType
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.GenericDetailsRequest
import com.quavaren.snippetregistrykt.protos.GenericDetailsResponse
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.Status
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class GenericDetailsRepositoryTest {
    /**
     * Port 0 lets the system pick a free port, which the test reads back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/gw/consumer/details") { exchange ->
            val request = GenericDetailsRequest.ADAPTER.decode(exchange.requestBody.readBytes())
            val bytes = GenericDetailsResponse(
                status = ResponseStatus(status = Status.STATUS_SUCCESS),
                bottom_button = Button(text = "Book ${request.page_type} ${request.post_body["id"]}")
            ).encode()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        // Clearing the property keeps this server's URL out of later tests.
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun fetchesTheDetailsPageOfItsTypeAndFailsWithoutAServer() = runBlocking {
        // ResourceUtils is initialised with the test application before any fetch runs.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        // Set before getService is called, so the service is built against this server's address.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
        val repository = GenericDetailsRepository(RetrofitHelper.getService(GenericDetailsService::class.java, "EditionProto"))
        // EXPERIENCE's pageType is expected to read experience, which the button text echoes.
        val request = GenericDetailsRequest(page_type = GenericDetailsPageType.EXPERIENCE.pageType, post_body = mapOf("id" to "7"))
        val result = repository.fetchData(request)
        assertEquals("Book experience 7", result.data?.bottom_button?.text)

        // After the stop, the second identical fetch cannot connect; the repository must report
        // this as Resource.Status.ERROR and not throw, or the assertion is never reached.
        server.stop(0)
        assertEquals(Resource.Status.ERROR, repository.fetchData(request).status)
    }
}
