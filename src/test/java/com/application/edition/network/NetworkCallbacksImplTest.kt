package com.application.edition.network

import com.application.standin.StandInServer
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkCallbacksImplTest {
    private val server = StandInServer().start().apply {
        raw("GET", "gw/echo_token") { StandInServer.Reply(200, StandInServer.TEXT, it.headers["x-access-token"].orEmpty().toByteArray()) }
    }

    @After
    fun tearDown() {
        // Cleared after each test so that the base URL set inside the test does not carry over
        // into later tests in the same process.
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    private fun tokenSentWith(tag: String): String {
        val request = Request.Builder().url(server.baseUrl + "gw/echo_token").build()
        return RetrofitHelper.getRetrofit(tag).callFactory().newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun requestsCarryTheStoredAuthTokenExceptOnTheAuthClient() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        assertSame(NetworkCallbacksImpl, RetrofitHelper.communicator)
        // No token has been stored yet, so the echoed header is empty.
        assertEquals("", tokenSentWith("Edition"))
        BasePreferencesManager.putString("ed_auth_token", "token-1")
        assertEquals("token-1", tokenSentWith("Edition"))
        // The token is now stored, yet the "auth_tag" client still sends none.
        assertEquals("", tokenSentWith("auth_tag"))
    }
}
