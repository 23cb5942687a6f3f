/*
 * Tests SearchListViewModel directly, with no view, against the local StandInServer.
 * searchViewModel points RetrofitHelper at the server and builds the view model on a
 * SearchRepository, and awaitState pumps the main looper until a predicate on ncvState holds or 20
 * seconds pass. The first test depends on its order: a successful search, a failed one after the
 * server stops, then a repeat of the first query that must succeed with no wait, which only a
 * cached answer can give. The second test checks that clear hides the loader while a request is
 * still pending.
 */
package com.application.zomato.gooutandroid.home.search

import com.application.standin.StandInServer
import com.application.zomato.eduikit.ncv.NoContentView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19

@RunWith(RobolectricTestRunner::class)
class SearchListViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    private fun searchViewModel(): SearchListViewModel {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        val viewModel = SearchListViewModel(SearchRepository(RetrofitHelper.getService(SearchApi::class.java, "EditionProto")))
        return viewModel
    }

    /**
     * Returns quietly at the deadline; the caller's assertions then report whatever state was
     * reached.
     */
    private fun awaitState(viewModel: SearchListViewModel, done: (NoContentView.NCVState?) -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done(viewModel.ncvState.value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun typedQueryShowsMatchesAndAnsweredQueriesComeFromTheCache() {
        val viewModel = searchViewModel()

        // The surrounding spaces are part of the input, and the later bare jazz query must still
        // be answered from the cache, so the two have to match.
        viewModel.setSearchText(" jazz ")
        viewModel.fetchData()
        awaitState(viewModel) { it == NoContentView.NCVState.Success }
        assertEquals(listOf("Jazz in the Park"), viewModel.rvItems.value!!.map { (it as V2ImageTextSnippetDataType19).titleData?.text })

        server.stop()
        viewModel.setSearchText("comedy")
        viewModel.fetchData()
        // With the server stopped the fetch must end in a TypeError state, and the list is emptied
        // rather than keeping the earlier result.
        awaitState(viewModel) { it is NoContentView.NCVState.TypeError }
        assertTrue(viewModel.rvItems.value!!.isEmpty())

        viewModel.setSearchText("jazz")
        viewModel.fetchData()
        // There is no awaitState here, so the cached answer has to be applied within fetchData
        // itself, before any looper pass.
        assertEquals(NoContentView.NCVState.Success, viewModel.ncvState.value)
        assertEquals(1, viewModel.rvItems.value!!.size)
    }

    @Test
    fun clearingWhileASearchLoadsHidesTheLoader() {
        val viewModel = searchViewModel()

        viewModel.setSearchText("saffron")
        viewModel.fetchData()
        // fetchData must set Loading synchronously, before the request can return.
        assertEquals(NoContentView.NCVState.Loading, viewModel.ncvState.value)
        viewModel.clear()
        // Runs posted work so that any update queued by clear is applied before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(NoContentView.NCVState.Hidden, viewModel.ncvState.value)
        assertTrue(viewModel.rvItems.value!!.isEmpty())
    }
}
