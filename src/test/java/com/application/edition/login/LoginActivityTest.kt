/*
 * Exercises LoginActivity against a server whose base URL is put in Retrofit's setting before each
 * test and cleared after it. The phone screen sends an OTP, and the code the server recorded is
 * fed back through the activity's view model to sign in. Other tests cover a refused number with
 * retry, recreation, the OTP back button and the country picker. The server keys sent codes as
 * country id and number joined by a colon, which is how each test looks them up.
 */
package com.application.edition.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.application.edition.login.ui.activity.LoginActivity
import com.application.edition.login.ui.fragment.CountrySelectorFragment
import com.application.edition.login.ui.fragment.LoginFragment
import com.application.edition.login.ui.fragment.OTPFragment
import com.application.edition.login.ui.models.CountryData
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.activity.OnBoardingActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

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
        // A ten-digit number with the default country, so the server records the code under
        // "1:9876543210".
        login.requireView().findViewById<android.widget.EditText>(R.id.et_phone)!!.setText("9876543210")
        login.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_container) is OTPFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_container) is OTPFragment)

        // Reads the code the server recorded and validates it through the view model instead of
        // typing it into the OTP screen.
        activity.viewModel.validateOtp(server.routes.sentOtps.getValue("1:9876543210"))
        // A successful sign-in finishes the activity and starts onboarding.
        waitFor { activity.isFinishing }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aRefusedNumberShowsRetryWhichSendsItAgainWithTheCountryChosenSince() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment
        val view = login.requireView()
        val retry = view.findViewById<View>(R.id.retry)!!
        assertEquals(View.GONE, retry.visibility)
        // A seven-digit number is refused, and retry then becomes visible.
        view.findViewById<EditText>(R.id.et_phone)!!.setText("5550100")
        view.findViewById<View>(R.id.button)!!.performClick()
        waitFor { retry.visibility == View.VISIBLE }
        assertEquals("Please enter a 10 digit phone number", view.findViewById<TextView>(R.id.status_text)!!.text.toString())

        // The country changes to id 3 after the failure. Retry must send with it, so the code is
        // recorded under "3:5550100" rather than under country 1.
        activity.viewModel.selectCountry(CountryData(3, "United States", "1"))
        retry.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_container) is OTPFragment }
        assertTrue(server.routes.sentOtps.containsKey("3:5550100"))
    }

    @Test
    fun aRecreatedLoginPageKeepsASingleLoginFragment() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // recreate destroys the activity and builds it again. Only one LoginFragment may exist
        // afterwards, not the restored one plus a newly added one.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<LoginFragment>().size)
    }

    @Test
    fun theOtpPagesBackButtonReturnsToThePhoneEntry() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment
        login.requireView().findViewById<EditText>(R.id.et_phone)!!.setText("9876543210")
        login.requireView().findViewById<View>(R.id.button)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_container) is OTPFragment }
        val otp = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as OTPFragment

        // The back button on the OTP page must return the frame container to the phone entry.
        otp.requireView().findViewById<View>(R.id.back_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_container) is LoginFragment)
    }

    @Test
    fun theCountryCodeOpensTheCountryPickerAndItsCloseDismissesIt() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The picker opens as a child fragment of LoginFragment, so it is searched for in the
        // child fragment manager.
        activity.findViewById<android.view.View>(R.id.tv_isd_code)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        val picker = login.childFragmentManager.fragments.filterIsInstance<CountrySelectorFragment>().singleOrNull()
        assertNotNull(picker)

        // binding is nullable; the !! relies on the picker's view still existing.
        picker!!.binding!!.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(login.childFragmentManager.fragments.filterIsInstance<CountrySelectorFragment>().singleOrNull())
    }
}
