package com.application.edition.login

import android.os.Looper
import com.application.edition.login.ui.activity.LoginActivity
import com.application.edition.login.ui.fragment.CountrySelectorFragment
import com.application.edition.login.ui.fragment.LoginFragment
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginCountryPickerTest {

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
    fun theCountryCodeOpensTheCountryPickerAndItsCloseDismissesIt() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.tv_isd_code)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        val picker = login.childFragmentManager.fragments.filterIsInstance<CountrySelectorFragment>().singleOrNull()
        assertNotNull(picker)

        picker!!.binding!!.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(login.childFragmentManager.fragments.filterIsInstance<CountrySelectorFragment>().singleOrNull())
    }
}
