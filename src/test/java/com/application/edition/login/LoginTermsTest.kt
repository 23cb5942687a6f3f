/*
 * Checks that the terms link on the login screen starts a dt_webview deeplink. It then feeds that
 * same intent to DeeplinkActivity to confirm the web view fragment opens with the terms title and
 * URL.
 */
package com.application.edition.login

import android.os.Looper
import com.application.edition.login.ui.activity.LoginActivity
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import com.quavaren.webkit.dtwebview.DtWebViewFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTermsTest {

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
    fun termsOnTheLoginScreenOpenTheTermsPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.tv_terms)!!.performClick()
        // nextStartedActivity returns the intent that was started without actually launching it.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("dt_webview", link.data?.host)

        // The captured intent is passed on unchanged, so this checks the routing of exactly what
        // the login screen started.
        val page = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = page.supportFragmentManager.findFragmentByTag("DtWebView") as DtWebViewFragment
        assertEquals("Terms of Service", fragment.binding?.title?.text.toString())
        // The page URL reaches the fragment as its "url" argument.
        assertEquals("https://app.example/movies/policies/terms-of-service", fragment.requireArguments().getString("url"))
    }
}
