/*
 * Hosts HomeListGenericHeaderFragment in a bare activity. It checks that a header page loaded from
 * the StandInServer fills the app bar, the list and the bottom button, and that a failed load
 * offers a retry. The server is started per test instance, and RetrofitHelper is pointed at it by
 * a system property before the fragment is added; stop undoes both. open builds the fragment from
 * an InitModel holding a URL path and a JSON post body with the page id, then commits it
 * synchronously.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeListGenericHeaderFragmentTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    private fun open(pageId: String): Pair<AppCompatActivity, HomeListGenericHeaderFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeListGenericHeaderFragment.newInstance(
            HomeListGenericHeaderFragment.InitModel("gw/generic_header_page", "{\"page_id\":\"$pageId\"}")
        )
        // commitNow attaches the fragment and creates its views before returning, so a test can
        // wait on its adapter straight away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun aHeaderPageShowsItsHeaderInTheAppBarItsRowsAndItsButtonAndItsBackGoesBack() {
        val (activity, fragment) = open("events")
        waitFor { fragment.universalAdapter.itemCount > 0 }

        assertEquals(View.VISIBLE, fragment.headerView!!.visibility)
        assertEquals("Events", fragment.coordinatorLayout!!.findViewById<ZTextView>(R.id.generic_header_title)!!.text.toString())
        // The row count must equal the number of places the server lists under the events
        // category, one row per place.
        assertEquals(server.homeRoutes.places.count { it.category == "events" }, fragment.universalAdapter.itemCount)
        assertEquals("See all events", fragment.binding!!.bottomButton.text.toString())
        assertEquals(View.GONE, fragment.binding!!.loadingView.visibility)

        // The back control is taken as the first child of the app bar's first child; tapping it
        // must finish the hosting activity.
        fragment.appBarLayout!!.let { (it.getChildAt(0) as android.view.ViewGroup).getChildAt(0) }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageThatFailsOffersARetryThatLoadsItAgain() {
        // A page id the server does not know yields the error state, with the header hidden.
        val (_, fragment) = open("unknown")
        val noContent = fragment.binding!!.noContentView
        waitFor { noContent.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.headerView!!.visibility)

        noContent.button.performClick()
        // Retry swaps the error view for the loading view at once, before the request ends. The
        // failed reload then brings the error view back.
        assertEquals(View.VISIBLE, fragment.binding!!.loadingView.visibility)
        assertEquals(View.GONE, noContent.visibility)
        waitFor { noContent.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, noContent.visibility)
    }
}
