/*
 * Tests LoginViewModel directly on a Retrofit AuthApi service aimed at the server. sendOtp puts
 * the phone number in, generates an SMS OTP and waits for the phone entry request. The test then
 * submits a wrong code and checks that the server's message is shown and that no token is stored.
 */
package com.application.edition.login

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import com.application.edition.login.ui.repo.LoginRepository
import com.application.edition.login.ui.service.AuthApi
import com.application.edition.login.ui.viewmodel.LoginViewModel
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.quavaren.snippetregistrykt.protos.GenerateOtpRequest
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val server = StandInServer()
    private lateinit var viewModel: LoginViewModel

    @Before
    fun setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        server.start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        viewModel = LoginViewModel(LoginRepository(ServiceFactory.createService(AuthApi::class.java)))
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    /**
     * Polls for up to 10 s, idling the main looper, until the LiveData holds any non-null value.
     * If it is still null at the deadline, the !! throws.
     */
    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    private fun sendOtp() {
        // The space is entered on purpose: the request must carry only the ten digits.
        viewModel.setPhone("98765 43210")
        viewModel.generateOtp(true, GenerateOtpRequest.FlowType.FLOW_TYPE_SMS)
        assertEquals("9876543210", await(viewModel.phoneEntryRequest).phone_number)
    }

    @Test
    fun wrongOtpShowsServerMessageAndStoresNothing() {
        sendOtp()
        val otp = server.routes.sentOtps.getValue("1:9876543210")
        // Picks a code that differs from the one sent. If the server sent 111111 the test uses
        // 222222; otherwise it uses 111111.
        viewModel.validateOtp(if (otp == "111111") "222222" else "111111")
        assertEquals("Incorrect OTP, please try again", await(viewModel.loginResponse))
        // A failed validation must leave no progress step and no stored auth token, shown by the
        // empty default coming back.
        assertNull(viewModel.progressToPush.value)
        assertEquals("", BasePreferencesManager.getString("ed_auth_token", ""))
    }
}
