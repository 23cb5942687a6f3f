/*
 * Checks that SaveAddressRepo, built over a Retrofit service aimed at a StandInServer, turns a
 * saved address id into its upload URL and an unknown id into the generic error message. Each test
 * waits for the asynchronous result before it asserts.
 */
package com.zomato.library.locations.address.v2.repo

import com.application.standin.StandInServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class SaveAddressRepoTest {
    private val server = StandInServer().start()

    /**
     * Lazy, so the base-URL property is set only when a test first touches the repo. It is set
     * before createService so the service is built against this test's server.
     */
    private val repo by lazy {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        SaveAddressRepo(RetrofitHelper.createService(SaveAddressRepo.Service::class.java, "Locations"))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun savingAnInstructionForASavedAddressGivesItsUploadUrl() {
        repo.saveAudioInstruction(2)
        waitFor { repo.uploadUrl != null }
        assertEquals("${server.baseUrl}upload/audio/2", repo.uploadUrl)
    }

    @Test
    fun anUnknownAddressPostsTheGenericError() {
        // ResourceUtils must be initialised before the repo can read the generic error string that
        // it posts for id 99.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        repo.saveAudioInstruction(99)
        waitFor { repo.errorMessageLiveData.value != null }
        assertNull(repo.uploadUrl)
        assertEquals("Something went wrong. Please try again.", repo.errorMessageLiveData.value)
    }
}
