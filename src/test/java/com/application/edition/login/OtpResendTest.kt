/*
 * Opens the OTP screen from the login screen and checks the resend link against the server's
 * record of sent codes. A click while the countdown runs must send nothing. After the looper clock
 * moves past the timer, a click sends a new code and restarts the countdown.
 */
package com.application.edition.login

import android.widget.TextView
import com.application.edition.login.ui.activity.LoginActivity
import com.application.edition.login.ui.fragment.LoginFragment
import com.application.edition.login.ui.fragment.OTPFragment
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.application.zomato.district.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OtpResendTest {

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
    fun resendIsRefusedUntilTheTimerEndsThenSendsANewCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment
        login.requireView().findViewById<android.widget.EditText>(R.id.et_phone)!!.setText("9876543210")
        login.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_container) is OTPFragment }
        val otp = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as OTPFragment
        val resend = otp.requireView().findViewById<TextView>(R.id.otp_resend)!!
        // The code from the first send; it is used to show that the early click changed nothing.
        val first = server.routes.sentOtps.getValue("1:9876543210")

        // Clicking during the countdown leaves the recorded code unchanged.
        resend.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(first, server.routes.sentOtps.getValue("1:9876543210"))

        // Moves the main looper clock 31 s ahead, past the 30 s countdown shown in the label
        // later.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals("Resend OTP", resend.text.toString())
        // The map is cleared so that the wait below can only succeed on a fresh send.
        server.routes.sentOtps.clear()
        resend.performClick()
        waitFor { server.routes.sentOtps.containsKey("1:9876543210") }
        ShadowLooper.idleMainLooper()
        assertNotEquals(null, server.routes.sentOtps["1:9876543210"])
        // The new send restarts the countdown, so resending is blocked again and the label shows
        // the full 30 s.
        assertEquals(false, otp.canResendOtp)
        assertEquals("Resend OTP in 30 s", resend.text.toString())
    }
}
