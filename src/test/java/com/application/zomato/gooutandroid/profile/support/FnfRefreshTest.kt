/*
 * Opens the FAQ support page through DeeplinkActivity with a support link and checks that its
 * refresh view reloads the content and ends at full scale and opacity. The test first waits for
 * the FnfFragment and its first successful load. It then records each later status with an
 * observer, so the order of statuses after the click can be checked.
 */
package com.application.zomato.gooutandroid.profile.support

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.standin.StandInServer
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import com.application.zomato.gooutandroid.profile.waitUntil
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FnfRefreshTest {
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
    fun refreshReloadsTheFaqAndComesBackToFullSize() {
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://support?flow_type=faq"))).setup().get()
        waitUntil { activity.supportFragmentManager.fragments.any { it is FnfFragment } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<FnfFragment>().single()
        waitUntil { page.viewModel.state.value?.status == Resource.Status.SUCCESS }
        val statuses = mutableListOf<Resource.Status?>()
        // observeForever delivers the current value at once, so statuses[0] is that first SUCCESS
        // and the reload's statuses follow it.
        page.viewModel.state.observeForever { statuses += it.status }

        val refresh = page.binding!!.refreshView
        refresh.performClick()
        // Advances simulated time by 700 ms so delayed work started by the click, such as an
        // animation, has run before the scale and alpha checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // Needs more than two entries, so that after the first SUCCESS and a LOADING a new SUCCESS
        // has arrived.
        waitUntil { statuses.last() == Resource.Status.SUCCESS && statuses.size > 2 }
        assertEquals(Resource.Status.LOADING, statuses[1])
        assertEquals(1f, refresh.scaleX)
        assertEquals(1f, refresh.alpha)
    }
}
