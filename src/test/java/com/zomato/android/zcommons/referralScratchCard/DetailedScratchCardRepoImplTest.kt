/*
 * Tests DetailedScratchCardRepoImpl against a local HTTP server, building its Retrofit service
 * with RetrofitHelper.createService. A successful fetch should leave a SUCCESS Resource in
 * resultLD whose data has scratchThreshold 30. A fetch to a port with nothing listening should
 * leave ERROR. The main looper is idled before each read so that values posted to the main thread
 * are delivered.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.application.standin.StandInServer
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepoImpl
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DetailedScratchCardRepoImplTest {
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    private fun repo(baseUrl: String): DetailedScratchCardRepoImpl {
        // The base URL is set as a system property only around createService and cleared in
        // finally, so it cannot leak into other tests even if creation throws.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, baseUrl)
        try {
            return DetailedScratchCardRepoImpl(RetrofitHelper.createService(ScratchCardService::class.java, "Commons"))
        } finally {
            System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        }
    }

    @Test
    fun theRewardCardArrivesAsASuccessForItsSource() {
        val repo = repo(server.baseUrl)
        runBlocking { repo.fetchLoyaltyReward(4, "referral") }
        ShadowLooper.idleMainLooper()
        assertEquals(Resource.Status.SUCCESS, repo.resultLD.value?.status)
        assertEquals(30, repo.resultLD.value?.data?.scratchThreshold)
    }

    @Test
    fun anUnreachableServerEndsInAnError() {
        val port = server.baseUrl.substringAfterLast(':').trim('/')
        server.stop()
        val repo = repo("http://127.0.0.1:$port/")
        runBlocking { repo.fetchLoyaltyReward(4, null) }
        ShadowLooper.idleMainLooper()
        assertEquals(Resource.Status.ERROR, repo.resultLD.value?.status)
    }
}
