/*
 * Loads the onboarding choices from the local StandInServer, toggles categories and submits, then
 * checks what reached the server and which deeplink the view model reported. await pumps the main
 * looper every 20 ms until its predicate holds or 20 seconds pass, and leaves any failure to the
 * assertions that follow it.
 */
package com.application.zomato.gooutandroid.onboarding

import com.application.standin.StandInServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun pickedCategoriesAreSentAndTheServersActionFollows() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        val viewModel = OnboardingViewModel(OnboardingRepository(RetrofitHelper.getService(OnboardingService::class.java, "EditionProto")))
        viewModel.fetchData()
        // The items start out null, so any loaded list, even an empty one, ends the wait.
        await { viewModel.items.value != null }
        assertEquals(3, viewModel.items.value!!.size)

        // Toggling events twice cancels it out, so only movies is sent; the server records the
        // interests it receives in homeRoutes.
        viewModel.toggle("movies")
        viewModel.toggle("events")
        viewModel.toggle("events")
        viewModel.submit()
        await { viewModel.completedEvent.value != null }
        assertEquals(listOf("movies"), server.homeRoutes.interests)
        // The completed event must carry the deeplink from the server's reply to the submit.
        assertEquals("edition://home", viewModel.completedEvent.value!!.deeplink?.url)
    }
}
