package com.quavaren.locationsearch

import android.widget.TextView
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import org.robolectric.annotation.Config
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.helpers.ResourceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class SearchLocationFragmentTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/gw/location/search") { exchange ->
            val query = URLDecoder.decode(exchange.requestURI.rawQuery.substringAfter("query="), "UTF-8")
            val bytes = """{"results":[{"id":"1","title":"$query Central","subtitle":"City","city_key":"c1"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun typedQueryShowsTheServersResults() {
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LocationSearchService::class.java)
        HiltTestActivity.viewModels = mapOf(
            SearchLocationViewModel::class.java.name to { SearchLocationViewModel(LocationSearchRepository(service)) }
        )
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        ResourceUtils.init(activity)
        val fragment = SearchLocationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!

        binding.input.setText("Koregaon")
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        val deadline = System.currentTimeMillis() + 5000
        while (binding.results.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        binding.results.measure(0, 0)
        binding.results.layout(0, 0, 1080, 1920)
        val row = binding.results.getChildAt(0)
        assertEquals("Koregaon Central", row.findViewById<TextView>(android.R.id.text1)!!.text.toString())
        HiltTestActivity.viewModels = emptyMap()
    }
}
