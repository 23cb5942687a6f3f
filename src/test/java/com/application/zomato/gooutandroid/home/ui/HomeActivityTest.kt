/*
 * Launches HomeActivity under Robolectric against the local StandInServer and checks what its
 * HomeListFragment shows: the server's tabs and list, how window insets are split across its
 * views, and the toolbar's city together with a change through the location search. setUp starts
 * the server and sets its base URL, and tearDown undoes both. texts flattens the visible text of a
 * view tree in order, and every content check reads it; waitFor receives each condition the test
 * must reach before it asserts.
 */
package com.application.zomato.gooutandroid.home.ui

import android.os.Looper
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.district.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.standin.StandInServer
import com.application.zomato.gooutandroid.home.homelist.HomeListFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.application.standin.waitFor
import com.quavaren.locationsearch.SearchLocationFragment

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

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

    /**
     * Walks depth first: a view that is not VISIBLE drops its whole subtree, a TextView yields its
     * text, and a group yields its children's texts in child order, so hidden rows and tabs add
     * nothing to the lists compared below.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherOpensHomeWithTheServersTabsAndATabSwitchLoadsThatTab() {
        val app = RuntimeEnvironment.getApplication()
        // Confirms the manifest's launcher entry resolves to HomeActivity, then starts the
        // activity with that same intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("HomeListFragment") as HomeListFragment
        val list = fragment.binding!!.recyclerView
        waitFor { texts(list).isNotEmpty() }
        assertTrue(texts(fragment.binding!!.tabs).containsAll(listOf("Dining", "Events", "Movies")))
        // Each place row contributes its title and then its subtitle, so two places give four
        // strings.
        assertEquals(listOf("Saffron Table", "North Indian, Hauz Khas", "Blue Door Cafe", "Cafe, Connaught Place"), texts(list))

        // Selecting the second tab should load that tab; the wait ends once its first title shows.
        fragment.binding!!.tabs.getTabAt(1)!!.select()
        waitFor { texts(list).firstOrNull() == "Jazz in the Park" }
        assertEquals("Jazz in the Park", texts(list).firstOrNull())
    }

    @Test
    fun homeInsetsPadTheRootAndTheBottomContainerOnce() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("HomeListFragment") as HomeListFragment
        // System-bar insets of 40 at the top and 63 at the bottom, dispatched straight to the
        // fragment's root view.
        val bars = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 63)).build()
        ViewCompat.dispatchApplyWindowInsets(fragment.requireView(), bars)
        val binding = fragment.binding!!
        // The top inset goes to the root only, so the stack container must not add it a second
        // time; the bottom container keeps its own sushi_spacing_mini padding plus the 63 px
        // bottom inset.
        assertEquals(40, binding.root.paddingTop)
        assertEquals(0, binding.stackContainer.paddingTop)
        assertEquals(activity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) + 63, binding.bottomContainer.paddingBottom)
    }

    @Test
    fun homeToolbarShowsTheCityAndATapOpensTheCitySearch() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("HomeListFragment") as HomeListFragment
        val toolbar = fragment.binding!!.toolBarSnippet
        waitFor { texts(toolbar).isNotEmpty() }
        // The toolbar's first child holds the city title and a second line, and a click on that
        // child opens the city search.
        assertEquals(listOf("New Delhi", "Change city"), texts(toolbar))

        toolbar.getChildAt(0).performClick()
        // Runs the click's queued work so the SearchLocationFragment has been added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<SearchLocationFragment>().single()
        search.binding!!.input.setText("bengaluru")
        // Advances the main looper by 400 ms of simulated time so delayed work started by the
        // typed text can run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        waitFor { (search.binding?.results?.adapter?.itemCount ?: 0) > 0 }
        // The results list is laid out by hand so its first row exists as a child view to click;
        // picking it should change the toolbar title.
        search.binding!!.results.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.getChildAt(0).performClick()
        waitFor { texts(toolbar).firstOrNull() == "Bengaluru" }
        assertEquals("Bengaluru", texts(toolbar).firstOrNull())
    }
}
