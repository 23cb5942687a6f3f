/*
 * Checks how WriteReviewRepository reports failures. A place the StandInServer does not know
 * yields an ERROR whose message comes from the server. A call made after the server stops yields
 * an ERROR with the app's something_went_wrong text. runBlocking lets the test make both calls in
 * sequence.
 */
package com.zomato.library.mediakit.reviews.api

import com.application.standin.StandInServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WriteReviewRepositoryTest {

    private val server = StandInServer().start()

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    @Test
    fun aRefusedOrFailedCallIsAnErrorWithTheServersOrTheGenericMessage() = runBlocking {
        // ResourceUtils must be initialised before the generic message can be read, both by the
        // repository and by the assertion below.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        val repository = WriteReviewRepository(RetrofitHelper.createService(WriteReviewService::class.java, "MediaKit"))

        val unknown = repository.getWriteReviewPage("zz", "dining")
        assertEquals(Resource.Status.ERROR, unknown.status)
        assertEquals("Restaurant not found", unknown.message)

        // Stopping the server mid-test turns the next call into a network failure rather than a
        // server reply.
        server.stop()
        val down = repository.getWriteReviewPage("d1", "dining")
        assertEquals(Resource.Status.ERROR, down.status)
        assertEquals(ResourceUtils.getString(com.application.zomato.district.R.string.something_went_wrong), down.message)
    }
}
