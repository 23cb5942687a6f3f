/*
 * Drives the restaurant page view model against a local StandInServer and checks what it publishes
 * after its first fetch. Each test points the RetrofitHelper base URL at the server, builds the
 * repository and view model in load(), starts the fetch with the shimmer on, and pumps the main
 * looper until loading reports false. The assertions then read the snippet, story and overlay
 * LiveData for three cases: a restaurant that is found, a request the server answers with not
 * found, and a server that has been stopped.
 */
package com.zomato.dining.resPageV2

import com.application.standin.StandInServer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ResPageV2ViewModelTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own running server,
     * and stop() shuts it down afterwards.
     */
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so that later tests do not inherit a base URL pointing at a stopped server.
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    private fun load(initModel: ResPageV2InitModel): ResPageV2ViewModelImpl {
        val fetcher = ResPageRepositoryImpl(RetrofitHelper.createService(ResPageService::class.java, "DiningSdk"))
        val viewModel = ResPageV2ViewModelImpl(ResPageRepository(initModel, fetcher))
        viewModel.fetchInitialData(showShimmer = true)
        // Polls for up to 20 seconds. The loop keeps going while the value is null or true, so a
        // fetch that never posts a value uses up the deadline instead of hanging the run.
        val deadline = System.currentTimeMillis() + 20000
        while (viewModel.loadingLiveData.value != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Runs the queued main-looper tasks so that values posted from background work reach
            // the LiveData.
            ShadowLooper.idleMainLooper()
        }
        return viewModel
    }

    @Test
    fun pageOfTheRestaurantBecomesItsSnippets() {
        val viewModel = load(ResPageV2InitModel("12", hashMapOf("source" to "link")))

        val row = viewModel.snippetsLiveData.value?.first() as V2ImageTextSnippetDataType19
        assertEquals("Restaurant 12", row.titleData?.text)
        assertEquals("res_header_12", row.id)
        assertEquals("stories_12", viewModel.storyCollectionLiveData.value?.id)
        assertNull(viewModel.overlayLiveData.value)
    }

    @Test
    fun failedPageShowsTheServersMessageAndUnreachableServerAnError() {
        // The init model has no restaurant id, so the server answers with a not-found message,
        // which shows up as a no-content overlay with no snippets.
        val failed = load(ResPageV2InitModel())
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT, failed.overlayLiveData.value?.overlayType)
        assertEquals("Restaurant not found", failed.overlayLiveData.value?.message)
        assertNull(failed.snippetsLiveData.value)

        // Stopping the server partway through the test makes the second load fail to connect, and
        // it still ends with the no-content overlay type.
        server.stop()
        val unreachable = load(ResPageV2InitModel("12"))
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT, unreachable.overlayLiveData.value?.overlayType)
    }
}
