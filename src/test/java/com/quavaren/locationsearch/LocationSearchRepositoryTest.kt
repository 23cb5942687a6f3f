package com.quavaren.locationsearch

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class LocationSearchRepositoryTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/gw/location/search") { exchange ->
            val query = URLDecoder.decode(exchange.requestURI.rawQuery.substringAfter("query="), "UTF-8")
            val (code, body) = if (query == "fail") 500 to "{}" else
                200 to """{"results":[{"id":"1","title":"$query Central","subtitle":"City","city_key":"${query.lowercase()}"}]}"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val service = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(LocationSearchService::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun fetchesResultsForTheQuery() = runBlocking {
        val results = LocationSearchRepository(service).searchLocations("Pune Camp")
        assertEquals(listOf(LocationSearchResult("1", "Pune Camp Central", "City", "pune camp")), results)
    }

    @Test
    fun serverErrorGivesNull() = runBlocking {
        assertNull(LocationSearchRepository(service).searchLocations("fail"))
    }
}
