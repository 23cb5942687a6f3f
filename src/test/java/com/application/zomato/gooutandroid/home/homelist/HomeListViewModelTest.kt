/*
 * Drives a HomeListViewModel against a local StandInServer, whose base URL reaches RetrofitHelper
 * through a system property, and checks the titles it lists across three refreshes. The load
 * helper calls refresh, then pumps the Robolectric main looper until isRefreshing turns false or
 * 20 seconds pass, and reads the titles out of rvItems. The steps must run in this order: the
 * first load brings the tabs, the request's post body is then switched to the events tab, and the
 * server is stopped before the last refresh so that refresh fails.
 */
package com.application.zomato.gooutandroid.home.homelist

import androidx.lifecycle.SavedStateHandle
import com.application.edition.commons.discovery.FilterManager
import com.application.standin.StandInServer
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.gooutandroid.home.service.HomeApiService
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeListViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    /**
     * Returns one title per item, or null where an item has no title; every item must be a
     * V2ImageTextSnippetDataType19, or the cast throws.
     */
    private fun load(viewModel: HomeListViewModel, source: String): List<String?> {
        viewModel.refresh(source)
        val deadline = System.currentTimeMillis() + 20000
        while (viewModel.isRefreshing.value && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Each pass sleeps 20 ms for the network thread and then runs work posted to the main
            // thread, so the view model's updates land; at the deadline the loop just stops and
            // the caller asserts on whatever is there.
            ShadowLooper.idleMainLooper()
        }
        return viewModel.rvItems.value.orEmpty().map { (it as V2ImageTextSnippetDataType19).titleData?.text?.toString() }
    }

    @Test
    fun homeShowsTheSelectedTabsSnippetsAndKeepsThemWhenARefreshFails() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        val repository = HomeListRepository(RetrofitHelper.getService(HomeApiService::class.java, "EditionProto"))
        val viewModel = HomeListViewModel(repository, FilterManager(), SavedStateHandle())

        assertEquals(listOf("Saffron Table", "Blue Door Cafe"), load(viewModel, "initial"))
        assertEquals(listOf("dining", "events", "movies"), viewModel.tabBasedConfigs.value!!.keys.toList())
        assertEquals("dining", viewModel.getSelectedTabId())

        // Only the post body is replaced through copy, so the next refresh asks for the events tab
        // and the rest of the request stays as it was.
        viewModel.requestManager.request = viewModel.requestManager.request.copy(postBody = mapOf("tab_id" to "events"))
        assertEquals(listOf("Jazz in the Park"), load(viewModel, "tab_switch"))

        // With the server gone the refresh fails, and the checks require the events items to stay
        // and the no-content state to remain Success instead of turning into an error.
        server.stop()
        assertEquals(listOf("Jazz in the Park"), load(viewModel, "pull_to_refresh"))
        assertEquals(NoContentView.NCVState.Success, viewModel.homeNcvState.value)
    }
}
