/*
 * Runs SearchLocationFragment end to end. A StandInServer answers the search, and RetrofitHelper
 * reaches it through a system property. HiltTestActivity builds the fragment's view model from the
 * map set here. Text typed into the input must come back as rows in the results list, which are
 * read after a forced layout.
 */
package com.quavaren.locationsearch

import android.widget.TextView
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import org.robolectric.annotation.Config
import com.application.standin.StandInServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class SearchLocationFragmentTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        // Clears the property so later tests in the same process do not reach a server that has
        // been stopped.
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun typedQueryShowsTheServersResults() {
        // Set before createService, so the service is built against this server's URL.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        val service = RetrofitHelper.createService(LocationSearchService::class.java, "Locations")
        // HiltTestActivity reads this map when the fragment asks for its view model. It must hold
        // the entry before the fragment is added, and its key is the view model's class name.
        HiltTestActivity.viewModels = mapOf(
            SearchLocationViewModel::class.java.name to { SearchLocationViewModel(LocationSearchRepository(service)) }
        )
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        ResourceUtils.init(activity)
        val fragment = SearchLocationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!

        binding.input.setText("bengaluru")
        // Moves the main looper clock forward 400 ms, so delayed main-thread work queued by the
        // text change can run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        // The reply comes back off the main thread. The loop sleeps 20 ms, drains the main looper,
        // and checks again, until the adapter has rows or 20 seconds have passed.
        val deadline = System.currentTimeMillis() + 20000
        while (binding.results.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // A RecyclerView creates its child views only on layout. Measuring and laying it out at
        // 1080x1920 makes the rows exist, so their text1 views can be read.
        binding.results.measure(0, 0)
        binding.results.layout(0, 0, 1080, 1920)
        val titles = (0 until binding.results.childCount).map {
            binding.results.getChildAt(it).findViewById<TextView>(android.R.id.text1)!!.text.toString()
        }
        assertEquals(listOf("Indiranagar", "Koramangala"), titles)
        HiltTestActivity.viewModels = emptyMap()
    }
}
