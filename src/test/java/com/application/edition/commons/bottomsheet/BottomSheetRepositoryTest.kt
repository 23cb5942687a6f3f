/*
 * Checks BottomSheetRepository.fetchData against a local JDK HttpServer that handles any path
 * under /gw/sheets/ and answers with a protobuf GenericBottomSheetResponse. The handler reads
 * event from the decoded post body. over gives a failure status, broken gives HTTP 503, and any
 * other value gives success with a title built from the event and the last path segment. setUp
 * sets RetrofitHelper's base URL before the lazy repository is first used; stop clears it and
 * shuts the server down.
 */
package com.application.edition.commons.bottomsheet

import com.quavaren.snippetregistrykt.protos.GenericBottomSheetRequest
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetResponse
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.Text
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class BottomSheetRepositoryTest {
    /**
     * Bound to port 0 so the OS picks a free port, which setUp reads from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/gw/sheets/") { exchange ->
            val request = GenericBottomSheetRequest.ADAPTER.decode(exchange.requestBody.readBytes())
            val event = request.post_body["event"] ?: ""
            val status = if (event == "over") Status.STATUS_FAILURE else Status.STATUS_SUCCESS
            // The title joins the event with the final path segment. One assertion therefore
            // checks both that the action URL became the request path and that the post body
            // arrived.
            val bytes = GenericBottomSheetResponse(
                status = ResponseStatus(status = status),
                title = Text(text = "Tickets for $event at ${exchange.requestURI.path.substringAfterLast('/')}")
            ).encode()
            exchange.sendResponseHeaders(if (event == "broken") 503 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val repository by lazy { BottomSheetRepository(RetrofitHelper.getService(BottomSheetService::class.java, "EditionProto")) }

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
    fun fetchesTheSheetFromTheActionUrlWithItsPostBody() = runBlocking {
        // The action URL has no leading slash and is expected to resolve under the base URL to
        // /gw/sheets/venue. Event jazz and segment venue give the title that is checked.
        val result = repository.fetchData("gw/sheets/venue", mapOf("event" to "jazz"))
        assertEquals(Resource.Status.SUCCESS, result.status)
        assertEquals("Tickets for jazz at venue", result.data?.title?.text)
    }

    @Test
    fun nonSuccessStatusAndFailedCallAreErrors() = runBlocking {
        // A 200 reply with a failure status and a 503 reply are both expected as ERROR with the
        // same generic message.
        val closed = repository.fetchData("gw/sheets/venue", mapOf("event" to "over"))
        val broken = repository.fetchData("gw/sheets/venue", mapOf("event" to "broken"))
        assertEquals(Resource.Status.ERROR to "Something went wrong", closed.status to closed.message)
        assertEquals(Resource.Status.ERROR to "Something went wrong", broken.status to broken.message)
    }
}
