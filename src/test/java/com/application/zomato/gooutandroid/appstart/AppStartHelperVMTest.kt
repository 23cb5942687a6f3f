/*
 * Checks that AppStartHelperVM.getAppStartResponse stores the fetched config and that a later
 * failed fetch leaves it in place. start resets a preference to the sentinel "none", triggers the
 * fetch, waits until the preference changes, then idles the main looper so posted LiveData values
 * land. The test then stops the server, fetches again and waits for the view model's coroutines to
 * end before checking the old values.
 */
package com.application.zomato.gooutandroid.appstart

import androidx.lifecycle.viewModelScope
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartHelperVMTest {
    /**
     * Started at construction; stop() shuts it down and clears the base URL property after each
     * test.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    private fun start(viewModel: AppStartHelperVM) {
        // The sentinel lets the wait below tell a freshly stored value from a leftover one.
        BasePreferencesManager.putString("d_table_reservation_version", "none")
        viewModel.getAppStartResponse()
        waitFor { BasePreferencesManager.getString("d_table_reservation_version", "none") != "none" }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun configIsStoredAndAFailedFetchKeepsIt() {
        // ResourceUtils gets the application before the view model is built.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        // The base URL property is set before getService, so the service built here targets the
        // StandInServer.
        val viewModel = AppStartHelperVM(AppStartRepository(RetrofitHelper.getService(AppStartService::class.java, "EditionProto")))

        start(viewModel)
        assertEquals("v2", BasePreferencesManager.getString("d_table_reservation_version", null))
        assertEquals(listOf("127.0.0.1"), viewModel.webConfig.value?.allowed_hosts)
        // false means this config does not ask for a hard update.
        assertEquals(false, viewModel.hardUpdateEvent.value)

        // With the server stopped, the next request fails.
        server.stop()
        viewModel.getAppStartResponse()
        // Waits until the view model's scope has no running child job, that is, the failed fetch
        // has finished.
        waitFor { viewModel.viewModelScope.coroutineContext.job.children.none() }
        assertEquals("v2", BasePreferencesManager.getString("d_table_reservation_version", null))
        assertEquals(listOf("127.0.0.1"), viewModel.webConfig.value?.allowed_hosts)
    }
}
