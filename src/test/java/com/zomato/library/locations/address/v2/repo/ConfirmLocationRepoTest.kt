/*
 * Tests ConfirmLocationRepo with its service pointed either at StandInServer or at a port where
 * nothing listens. Each test builds the repo through repo(), calls fetchLocation or saveAddress
 * with a no-op callback, and then waits on the load state LiveData. The cases are a lookup that
 * cannot connect, a failed second lookup that clears the location found by the first, and a save
 * that the server refuses.
 */
package com.zomato.library.locations.address.v2.repo

import com.application.standin.StandInServer
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.ServerSocket
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class ConfirmLocationRepoTest {
    private val server = StandInServer().start()

    /**
     * The base URL is set here, right before the service is created, so each test chooses its own
     * target.
     */
    private fun repo(baseUrl: String): ConfirmLocationRepo {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, baseUrl)
        return ConfirmLocationRepo(RetrofitHelper.createService(ConfirmLocationRepo.Service::class.java, "Locations"))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun anUnreachableServerFailsTheLookupWithNoTags() {
        // ServerSocket(0) takes a free port and closes it again, so the lookup has nothing to
        // connect to.
        val repo = repo("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        repo.fetchLocation(12.97, 77.64) {}
        // Any state at all ends the wait. It must then be FAILED, with no address tags published.
        waitFor { repo.loadStateLiveData.value != null }
        assertEquals(LoadState.FAILED, repo.loadStateLiveData.value)
        assertNull(repo.addressTagsLiveData.value)
    }

    @Test
    fun aFailedLookupForgetsTheEarlierPointSoItIsNotSavedForTheNewOne() {
        val repo = repo(server.baseUrl)
        repo.fetchLocation(12.97, 77.64) {}
        waitFor { repo.loadStateLiveData.value == LoadState.LOADED }
        assertNotNull(repo.locationLiveData.value)

        server.stop()
        // The server is stopped, so the lookup at the new point fails to connect.
        repo.fetchLocation(12.93, 77.62) {}
        waitFor { repo.loadStateLiveData.value == LoadState.FAILED }
        assertEquals(LoadState.FAILED, repo.loadStateLiveData.value)
        // The location from the first lookup has been cleared, so a later save cannot send the
        // earlier point for this one.
        assertNull(repo.locationLiveData.value)
    }

    @Test
    fun aRefusedSaveFailsAndSavesNothing() {
        val repo = repo(server.baseUrl)
        // An empty first argument, which the server refuses.
        repo.saveAddress("", ZomatoLocation())
        waitFor { repo.loadStateLiveData.value == LoadState.FAILED }
        assertEquals(LoadState.FAILED, repo.loadStateLiveData.value)
        assertNull(repo.savedAddressEvent.value)
        // The server still holds 3 addresses, so nothing was added.
        assertEquals(3, server.zcommonsRoutes.addresses.size)
    }
}
