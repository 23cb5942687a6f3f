package com.application.edition.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.application.edition.login.ui.activity.LoginActivity
import com.application.edition.login.ui.fragment.LoginFragment
import com.application.edition.login.ui.fragment.OTPFragment
import com.application.edition.login.ui.models.CountryData
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.application.zomato.district.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoginRetryAndBackTest {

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
    fun aRefusedNumberShowsRetryWhichSendsItAgainWithTheCountryChosenSince() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment
        val view = login.requireView()
        val retry = view.findViewById<View>(R.id.retry)!!
        assertEquals(View.GONE, retry.visibility)
        view.findViewById<EditText>(R.id.et_phone)!!.setText("5550100")
        view.findViewById<View>(R.id.button)!!.performClick()
        waitFor { retry.visibility == View.VISIBLE }
        assertEquals("Please enter a 10 digit phone number", view.findViewById<TextView>(R.id.status_text)!!.text.toString())

        activity.viewModel.selectCountry(CountryData(3, "United States", "1"))
        retry.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_container) is OTPFragment }
        assertTrue(server.routes.sentOtps.containsKey("3:5550100"))
    }

    @Test
    fun theOtpPagesBackButtonReturnsToThePhoneEntry() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment
        login.requireView().findViewById<EditText>(R.id.et_phone)!!.setText("9876543210")
        login.requireView().findViewById<View>(R.id.button)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_container) is OTPFragment }
        val otp = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as OTPFragment

        otp.requireView().findViewById<View>(R.id.back_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_container) is LoginFragment)
    }
}
