/*
 * Checks that PreHomeViewModel.fetchLocation stores the server's city title in
 * BasePreferencesManager, and that after the server stops the next fetch ends in a TypeError state
 * and leaves the stored city key unchanged. await pumps the main looper while ncvState stays
 * Loading, for up to 20 seconds. The city key is seeded before the view model is built, and the
 * two fetches must run in this order.
 */
package com.application.zomato.gooutandroid.location

import com.application.standin.StandInServer
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.gooutandroid.home.repo.PreHomeRepository
import com.application.zomato.gooutandroid.home.service.HomeApiService
import com.zomato.commons.helpers.BasePreferencesManager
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

@RunWith(RobolectricTestRunner::class)
class PreHomeViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    /**
     * Ends as soon as the state leaves Loading, whether for Success or for an error; a state other
     * than Loading at the start ends it at once.
     */
    private fun await(viewModel: PreHomeViewModel) {
        val deadline = System.currentTimeMillis() + 20000
        while (viewModel.ncvState.value == NoContentView.NCVState.Loading && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun storesTheServersCityAndReportsAnUnreachableServer() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        // Seeds the city key; after the first fetch the title key must hold the server's title,
        // and after the failed fetch this key must still hold the seeded value.
        BasePreferencesManager.putString(PreHomeViewModel.CITY_KEY, "bangalore")
        val viewModel = PreHomeViewModel(PreHomeRepository(RetrofitHelper.getService(HomeApiService::class.java, "EditionProto")))

        viewModel.fetchLocation()
        await(viewModel)
        assertEquals(NoContentView.NCVState.Success, viewModel.ncvState.value)
        // The empty default means a title that was never saved fails this comparison.
        assertEquals("Bengaluru", BasePreferencesManager.getString(PreHomeViewModel.TITLE_KEY, ""))

        server.stop()
        viewModel.fetchLocation()
        await(viewModel)
        assertTrue(viewModel.ncvState.value is NoContentView.NCVState.TypeError)
        // The failed fetch must not overwrite the stored city key.
        assertEquals("bangalore", BasePreferencesManager.getString(PreHomeViewModel.CITY_KEY, ""))
    }
}
