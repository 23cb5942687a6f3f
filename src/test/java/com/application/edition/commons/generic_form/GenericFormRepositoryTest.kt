/*
 * Checks that fetchResults sends the request to the path it is given. A local HTTP server handles
 * only /gw/forms/guests and echoes the page value from the post body back as page_token. The base
 * URL property points the Retrofit service at that server, and stop clears it after the test.
 */
package com.application.edition.commons.generic_form

import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericFormListingsResponse
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.Status
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class GenericFormRepositoryTest {
    /**
     * Port 0 lets the system choose a free port, which the test reads back for the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/gw/forms/guests") { exchange ->
            val request = GenericFormListingsRequest.ADAPTER.decode(exchange.requestBody.readBytes())
            val bytes = GenericFormListingsResponse(
                status = ResponseStatus(status = Status.STATUS_SUCCESS),
                page_token = request.post_body["page"] ?: ""
            ).encode()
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
    fun postsTheRequestToTheListingUrl() = runBlocking {
        // Set before getService so the service is built against this server.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
        val repository = GenericFormRepository(RetrofitHelper.getService(GenericFormService::class.java, "EditionProto"))
        // The second argument is the path; the server handles only this one, so a body with the
        // token shows the call went there.
        val result = repository.fetchResults(GenericFormListingsRequest(post_body = mapOf("page" to "2")), "gw/forms/guests")
        // The result is cast to a Retrofit Response of the listing type so its decoded body can be
        // read.
        @Suppress("UNCHECKED_CAST")
        val response = result as Response<GenericFormListingsResponse>
        assertEquals("2", response.body()?.page_token)
    }
}
