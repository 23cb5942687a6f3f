/*
 * Checks that ResPageRepositoryImpl.fetchPage turns a failed page load into an ERROR resource,
 * first for a null init model and then with the server stopped. The base URL system property is
 * pointed at a StandInServer that starts when the test instance is built. tearDown clears the
 * property and stops the server, so later tests do not pick up an address that is no longer
 * listening.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.application.standin.StandInServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcherImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResPageRepositoryImplTest {

    /**
     * Starting here means the server is already listening before the test points the base URL at
     * it. JUnit builds a new instance for each test method, so each test gets its own server.
     */
    private val server = StandInServer().start()

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    @Test
    fun aRefusedOrFailedCallIsAnErrorWithTheServersOrTheGenericMessage() = runBlocking {
        // ResourceUtils is initialised first so that the generic message can be read from
        // resources for the comparison at the end.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)

        val noRestaurant = ResPageRepositoryImpl(null, ResDataFetcherImpl(), GlobalScope).fetchPage()
        assertEquals(Resource.Status.ERROR, noRestaurant.status)
        assertEquals("Restaurant not found", noRestaurant.message)

        // Stopping the server before the second call makes the request fail at the network level.
        // The expected message is then the generic something_went_wrong string rather than a text
        // sent by the server.
        server.stop()
        val down = ResPageRepositoryImpl(ResInitModel(7), ResDataFetcherImpl(), GlobalScope).fetchPage()
        assertEquals(Resource.Status.ERROR, down.status)
        assertEquals(ResourceUtils.getString(com.application.zomato.district.R.string.something_went_wrong), down.message)
    }
}
