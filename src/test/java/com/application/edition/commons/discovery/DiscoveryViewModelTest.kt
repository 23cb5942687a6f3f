/*
 * Runs the discovery view model against a local server and follows how the filters it sends change
 * the titles returned. titles fetches, polls until the response object is replaced, then maps each
 * item to its title text. With the deeplink filter movies the list is The Long Road. Applying the
 * category filter events switches it to Jazz in the Park, and resetting brings the deeplink result
 * back.
 */
package com.application.edition.commons.discovery

import com.application.edition.commons.discovery.repo.DiscoveryRepository
import com.application.edition.commons.discovery.repo.DiscoveryService
import com.application.edition.commons.discovery.vm.DiscoveryViewModel
import com.application.standin.StandInServer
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
import java.util.LinkedHashSet

@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelTest {
    /**
     * Started as the instance is built; stop closes it after each test and clears the base URL
     * property.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    private fun titles(viewModel: DiscoveryViewModel): List<String?> {
        val before = viewModel.response
        viewModel.fetchData()
        val deadline = System.currentTimeMillis() + 20000
        // Compared by identity: waiting ends once fetchData stores any new response object, even
        // one equal in value to the old one.
        while (viewModel.response === before && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Each item is cast to the type19 snippet data, so an item of another type would throw
        // here.
        return viewModel.items.value.orEmpty().map { (it as V2ImageTextSnippetDataType19).titleData?.text?.toString() }
    }

    @Test
    fun appliedFiltersReplaceTheLinksFiltersAndResetBringsThemBack() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        // The same FilterManager instance is read back through viewModel.filterManager below.
        val viewModel = DiscoveryViewModel(DiscoveryRepository(RetrofitHelper.getService(DiscoveryService::class.java, "EditionProto")), FilterManager())
        viewModel.deeplinkFilters = "movies"

        assertEquals(listOf("The Long Road"), titles(viewModel))
        // The applied category filter takes the place of the deeplink's movies, as the next titles
        // show.
        viewModel.filterManager.applyFilters(null, LinkedHashSet(listOf("events")), "category")
        assertEquals(listOf("Jazz in the Park"), titles(viewModel))
        viewModel.filterManager.resetFilters()
        assertEquals(listOf("The Long Road"), titles(viewModel))
    }
}
