/*
 * Types a query into SearchListFragment's search bar, waits for the server's matches to reach its
 * RecyclerView, checks the single row, and then checks that a click on the bar's edit text empties
 * it. The view model factory is installed in HiltTestActivity.viewModels before the activity is
 * built. After the test the map, the base URL property and the StandInServer are all reset.
 */
package com.application.zomato.gooutandroid.home.search

import com.application.standin.StandInServer
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class SearchListFragmentTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        HiltTestActivity.viewModels = emptyMap()
    }

    @Test
    fun typedTextShowsTheMatchingPlacesUntilATapOnTheBarClearsIt() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        HiltTestActivity.viewModels = mapOf(SearchListViewModel::class.java.name to {
            SearchListViewModel(SearchRepository(RetrofitHelper.getService(SearchApi::class.java, "EditionProto")))
        })
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        ResourceUtils.init(activity)
        val fragment = SearchListFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, SearchListFragment.TAG).commitNow()
        val binding = fragment.binding!!

        binding.searchBar.setEditText("cafe")
        val deadline = System.currentTimeMillis() + 20000
        // Polls the adapter's item count rather than the view model, sleeping 20 ms and running
        // main-looper work on each pass, for up to 20 seconds.
        while (binding.recyclerView.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // The list is measured and laid out by hand at 1080 by 1920 so the RecyclerView binds its
        // rows as child views before getChildAt reads them.
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1080, 1920)
        val row = binding.recyclerView.getChildAt(0) as ZV2ImageTextSnippetType19
        assertEquals("Blue Door Cafe", row.title.text.toString())
        // Checks the count as well as the first row, so any extra match in the results fails the
        // test.
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)

        // A tap on the bar clears it.
        binding.searchBar.getEditText()!!.performClick()
        // No looper pass comes between the click and this check, so the clearing has to happen
        // within performClick itself.
        assertEquals("", binding.searchBar.getCurrentText())
    }
}
