/*
 * Shows the login bottom sheet over a DeeplinkActivity and sends an OTP from it. It then validates
 * the code the server recorded and checks that both tokens were stored in preferences. The base
 * URL setting is placed before each test and cleared after it.
 */
package com.application.edition.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.edition.login.ui.fragment.LoginBottomSheetFragment
import com.application.standin.StandInServer
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class LoginBottomSheetFragmentTest {

    private val server = StandInServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    @Test
    fun otpSentFromTheSheetSignsInAndStoresTokens() {
        // The search deeplink is used only to get a running activity whose fragment manager can
        // show the sheet.
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://search"))).setup().get()
        val sheet = LoginBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "login")
        waitFor { sheet.isResumed }
        sheet.binding.etPhone.setText("9876543210")
        sheet.binding.button.button.performClick()
        val viewModel = sheet.viewModel
        // Once the phone entry request is set, the sheet is no longer added, as the next assertion
        // requires.
        waitFor { viewModel.phoneEntryRequest.value != null }
        assertFalse(sheet.isAdded)

        viewModel.validateOtp(server.routes.sentOtps.getValue("1:9876543210"))
        waitFor { viewModel.progressToPush.value != null }
        // The server's sessions map is keyed by access token. Looking up the stored auth token
        // must give the same refresh token that was saved locally.
        val token = BasePreferencesManager.getString("ed_auth_token", "")
        assertEquals(server.routes.sessions.getValue(token).refreshToken, BasePreferencesManager.getString("ed_refresh_token", ""))
    }
}
