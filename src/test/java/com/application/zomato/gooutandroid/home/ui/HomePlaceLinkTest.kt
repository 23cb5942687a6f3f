/*
 * Follows a place from the launched home list to its details page: a click on the first row must
 * start an intent that resolves to DeeplinkActivity, and that intent must show a
 * GenericDetailsFragment filled in from the server. Robolectric only records started activities,
 * so the test reads the intent from the application shadow and builds DeeplinkActivity with it by
 * hand. setUp starts the server and sets the base URL property, and tearDown clears both; texts
 * reads visible text in order and skips any subtree that is not VISIBLE.
 */
package com.application.zomato.gooutandroid.home.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.edition.commons.details.ui.GenericDetailsFragment
import com.application.standin.StandInServer
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import com.application.zomato.gooutandroid.home.homelist.HomeListFragment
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
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class HomePlaceLinkTest {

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

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun tappingAPlaceOnTheLaunchedHomeOpensItsLinkWithTheServersDetails() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val list = (home.supportFragmentManager.findFragmentByTag("HomeListFragment") as HomeListFragment).binding!!.recyclerView
        // Waits until the list has at least one child view, so there is a row to click.
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick()

        val link = shadowOf(app).nextStartedActivity
        // resolveActivity with no flags confirms that the manifest routes this intent to
        // DeeplinkActivity.
        assertEquals(DeeplinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val page = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        // Waits until the first fragment's view shows Book now, which marks the details as loaded.
        waitFor { page.supportFragmentManager.fragments.firstOrNull()?.view?.let { "Book now" in texts(it) } == true }
        val details = page.supportFragmentManager.fragments.single() as GenericDetailsFragment
        // Compares only the first five texts and the last one, so the rows between them can change
        // without breaking the test.
        assertEquals(listOf("←", "Saffron Table", "North Indian, Hauz Khas", "Experience", "d1", "Book now"), texts(details.requireView()).let { it.take(5) + it.last() })
    }
}
