package com.application.standin

import com.application.edition.login.ui.service.AuthApi
import com.application.edition.network.ServiceFactory
import com.application.zomato.gooutandroid.edit_profile.EditProfileService
import com.application.zomato.gooutandroid.user_details.UserDetailsApi
import com.quavaren.snippetregistrykt.protos.GenerateOtpRequest
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.UpdateProfileRequest
import com.quavaren.snippetregistrykt.protos.ValidateOtpRequest
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class StandInServerTest {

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
    fun sentOtpValidatesOnceAndSignsIn() = runBlocking {
        val auth = ServiceFactory.createService(AuthApi::class.java)
        val bad = auth.generateOtp(GenerateOtpRequest("12345", 1)).body()!!
        assertEquals(Status.STATUS_FAILURE, bad.status?.status)

        assertEquals(Status.STATUS_SUCCESS, auth.generateOtp(GenerateOtpRequest("9876543210", 1)).body()?.status?.status)
        val otp = server.routes.sentOtps.getValue("1:9876543210")
        val wrong = auth.validateOtp(ValidateOtpRequest("9876543210", 1, if (otp == "111111") "222222" else "111111")).body()!!
        assertEquals(Status.STATUS_FAILURE, wrong.status?.status)

        val signedIn = auth.validateOtp(ValidateOtpRequest("9876543210", 1, otp)).body()!!
        assertEquals(Status.STATUS_SUCCESS, signedIn.status?.status)
        assertTrue(signedIn.auth_token.isNotEmpty())
        assertEquals("9876543210", signedIn.user_data?.phone_number)
        val reused = auth.validateOtp(ValidateOtpRequest("9876543210", 1, otp)).body()!!
        assertEquals(Status.STATUS_FAILURE, reused.status?.status)
    }

    @Test
    fun profileUpdateIsWhatTheNextReadReturns() = runBlocking {
        val profile = ServiceFactory.createService(EditProfileService::class.java)
        val invalid = profile.updateProfile(UpdateProfileRequest("Asha", "not-an-email")).body()!!
        assertEquals(Status.STATUS_FAILURE, invalid.status?.status)
        assertEquals(Status.STATUS_SUCCESS, profile.updateProfile(UpdateProfileRequest("Asha", "asha@example.com")).body()?.status?.status)

        val details = ServiceFactory.createService(UserDetailsApi::class.java).getBillingDetails().body()!!
        assertEquals("Asha", details.user_data?.name)
        assertEquals("asha@example.com", details.user_data?.email_id)
        val page = profile.getProfile().body()!!
        assertEquals("asha@example.com", page.results.first { it.identity?.id == "email_id" }
            .image_text_snippet_type_19?.items?.first()?.subtitle1?.text)
    }
}
