/*
 * Runs ResPageActivity with its EdResPageFragment end to end against a StandInServer. It checks
 * that snippets render and that the story snippet opens ZStoriesActivity with its collections. It
 * also checks that header and footer controls start the expected intents, that Refresh page loads
 * the page again, and that collapsing the app bar swaps the header for the toolbar. Responses come
 * back over a real socket, so the helpers poll the main looper with short sleeps instead of
 * assuming one idle is enough.
 */
package com.zomato.dining.resPageV2

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.profile.texts
import com.jalmevel.dining.gallery.view.EdGalleryActivity
import com.jalmevel.dining.respage.EdResPageFragment
import com.jalmevel.dining.respage.ResPageActivity
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ZV2ImageTextSnippetType18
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

@RunWith(RobolectricTestRunner::class)
class ResPageV2FragmentTest {
    /**
     * The server starts with each new test instance and is stopped after each test.
     */
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    /**
     * The page's init model goes into the intent under "init_model"; the activity is then set up
     * and polled until its fragment has loaded.
     */
    private fun open(resId: String): Pair<ResPageActivity, EdResPageFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResPageActivity::class.java)
            .putExtra("init_model", ResPageV2InitModel(resId))
        val activity = Robolectric.buildActivity(ResPageActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20000
        // Each round runs posted main-thread work, then checks for the tagged fragment; after 20
        // seconds without a load it fails with an error.
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            val fragment = activity.supportFragmentManager.findFragmentByTag("EdResPageFragment") as? EdResPageFragment
            // A value that is still null does not count as loaded, since only an explicit false
            // passes.
            if (fragment?.view != null && fragment.viewModel.loadingLiveData.value == false) return activity to fragment
            Thread.sleep(20)
        }
        error("the restaurant page did not load")
    }

    /**
     * A fixed 1080 by 1920 measure and layout makes the RecyclerView bind and place its rows, and
     * idling then runs any work that layout posted.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun restaurantPageShowsItsSnippetsAndItsStorySnippetOpensTheStories() {
        val (_, fragment) = open("12")
        layout(fragment.binding.root)

        // The page is expected to hold exactly two snippets, and its shimmer must be hidden once
        // loading ends.
        assertEquals(2, fragment.universalAdapter.itemCount)
        assertEquals(View.GONE, fragment.binding.shimmerContainer.visibility)
        assertTrue(texts(fragment.binding.rvResPage).contains("Restaurant 12"))

        // Climbs from the "Stories" label to the nearest clickable ancestor, which is the snippet
        // row that owns the click.
        var row = find(fragment.binding.rvResPage, "Stories")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        layout(fragment.binding.root)
        // After the click the snippet's image is dimmed to half alpha, and the label's parent is
        // expected to be the type-18 snippet.
        assertEquals(0.5f, (find(fragment.binding.rvResPage, "Stories")!!.parent as ZV2ImageTextSnippetType18).image.alpha)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ZStoriesActivity::class.java.name, started.component?.className)
        // The stories screen receives its model as a serializable extra, with the owner id and
        // four collections in server order.
        val stories = started.getSerializableExtra(ZStoriesActivity.INIT_MODEL) as OpenStoryClickActionData
        assertEquals("12", stories.ownerId)
        assertEquals(listOf("trending", "nearby", "vibes", "clips"), stories.collections?.map { it.id })
    }

    @Test
    fun topAndBottomContainersRunTheirActionsAndRefreshPageLoadsItAgain() {
        val (_, fragment) = open("d1")
        val root = fragment.binding.root
        layout(root)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity removes the intent it returns, so each tap checks only the intent
        // that its own click started.
        fun tap(view: View): Intent {
            view.performClick()
            return app.nextStartedActivity
        }

        assertEquals(EdGalleryActivity::class.java.name, tap(root.findViewById<View>(R.id.top_image)!!).component?.className)
        // The directions control is expected to start a maps intent whose URI carries a daddr=
        // destination.
        assertTrue(tap(find(root, "Directions")!!).data.toString().contains("daddr="))
        assertEquals(Intent.ACTION_CHOOSER, tap(root.findViewById<View>(R.id.top_icon)!!).action)
        assertEquals("edition://generic_listings?page_type=dining", tap(find(root, "Hauz Khas")!!).data.toString())
        assertEquals(Intent.ACTION_DIAL, tap(find(root, "Call the restaurant")!!).action)
        assertEquals("edition://table_reservation?res_id=d1", tap(find(root, "Book a table")!!).data.toString())
        assertEquals(EdGalleryActivity::class.java.name, tap(root.findViewById<View>(R.id.bottom_image)!!).component?.className)

        // The reload is asynchronous, so the list is laid out again every 20 ms for up to 20
        // seconds until the second-load text appears.
        find(root, "Refresh page")!!.performClick()
        val deadline = System.currentTimeMillis() + 20000
        while (find(fragment.binding.rvResPage, "Loaded 2 times") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            layout(root)
        }
        assertTrue(texts(fragment.binding.rvResPage).contains("Loaded 2 times"))
    }

    @Test
    fun collapsedAppBarShowsTheToolbarAndExpandedTheHeader() {
        val (activity, fragment) = open("12")
        val root = fragment.binding.root
        layout(root)

        // The second false skips the animation, and the layout that follows lets the offset change
        // reach the fragment's listeners.
        fragment.binding.appbar.setExpanded(false, false)
        layout(root)
        // Collapsed means an opaque toolbar background, a hidden header, tab state 1 and a white
        // status bar; expanded reverses all four, with state 0 and a transparent status bar.
        assertEquals(1f, fragment.binding.toolbar.toolbarBackground.alpha)
        assertEquals(0f, fragment.binding.headerLayout.rootView.alpha)
        assertEquals(1, fragment.tabState)
        assertEquals(Color.WHITE, activity.window.statusBarColor)

        fragment.binding.appbar.setExpanded(true, false)
        layout(root)
        assertEquals(0f, fragment.binding.toolbar.toolbarBackground.alpha)
        assertEquals(1f, fragment.binding.headerLayout.rootView.alpha)
        assertEquals(0, fragment.tabState)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    }
}
