/*
 * Calls ResPageRepositoryImpl.fetchResPage through a service built by RetrofitHelper and pointed
 * at a StandInServer by the base URL property. A res_id of 12 should give a successful page whose
 * first result id is res_header_12. Empty parameters should give status "failed".
 */
package com.zomato.dining.resPageV2

import com.application.standin.StandInServer
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResPageRepositoryImplTest {
    /**
     * The server starts when the test instance is built; JUnit builds a new instance for every
     * test, and each server is stopped in stop.
     */
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun restaurantPageIsPostedToTheServerTheAppIsSetTo() = runBlocking {
        val repository = ResPageRepositoryImpl(RetrofitHelper.createService(ResPageService::class.java, "DiningSdk"))
        val response = repository.fetchResPage(hashMapOf("res_id" to "12"))

        assertEquals(true, response.isSuccessful)
        assertEquals("success", response.body()?.status)
        assertEquals("res_header_12", response.body()?.results?.first()?.id)
        // The reply is read without checking isSuccessful, so a failed lookup is still expected to
        // come back as a body with status "failed".
        assertEquals("failed", repository.fetchResPage(HashMap()).body()?.status)
    }
}
