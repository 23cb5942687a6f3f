package com.application.edition.login

import android.os.Looper
import com.application.edition.login.ui.activity.LoginActivity
import com.application.edition.login.ui.fragment.LoginFragment
import com.application.edition.login.ui.fragment.OTPFragment
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.activity.OnBoardingActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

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
    fun phoneSendsAnOtpThenTheCodeSignsInAndOpensOnboarding() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment
        login.requireView().findViewById<android.widget.EditText>(R.id.et_phone)!!.setText("9876543210")
        login.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_container) is OTPFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_container) is OTPFragment)

        activity.viewModel.validateOtp(server.routes.sentOtps.getValue("1:9876543210"))
        waitFor { activity.isFinishing }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
