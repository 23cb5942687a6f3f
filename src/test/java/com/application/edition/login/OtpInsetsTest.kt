/*
 * Opens the OTP screen by sending a code from the login screen. It then dispatches system bar
 * insets of 50 px on top and 30 px at the bottom and checks that the header is padded and the
 * bottom buttons' margin is raised by the same amounts.
 */
package com.application.edition.login

import android.os.Looper
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.application.edition.login.ui.activity.LoginActivity
import com.application.edition.login.ui.fragment.LoginFragment
import com.application.edition.login.ui.fragment.OTPFragment
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtpInsetsTest {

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
    fun otpScreenKeepsItsHeaderAndButtonsClearOfTheSystemBars() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment
        login.requireView().findViewById<android.widget.EditText>(R.id.et_phone)!!.setText("9876543210")
        login.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        var tries = 0
        // Up to 200 tries of 20 ms each, idling the main looper so the fragment swap can run. The
        // cast below throws if the swap never happened.
        while (activity.supportFragmentManager.findFragmentById(R.id.frame_container) !is OTPFragment && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val otp = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as OTPFragment

        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 50, 0, 30)).build()
        ViewCompat.dispatchApplyWindowInsets(otp.requireView(), insets)
        // otpBinding is nullable; the !! relies on the OTP view existing.
        val binding = otp.otpBinding!!
        assertEquals(50, binding.headerContainer.paddingTop)
        // The bottom margin is the base size_32 plus the 30 px bottom inset.
        assertEquals(
            otp.resources.getDimensionPixelOffset(R.dimen.size_32) + 30,
            (binding.bottomContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        )
    }
}
