/*
 * Exercises BaseDActivity through the bare HostActivity subclass. The tests cover navigate placing
 * pages in fragment_container, FragmentUtils stacking, back handling, hard-blocker detection,
 * deeplinks and SingleActivityHandler intents. The nested fragments are minimal pages for these
 * checks. Each test builds a fresh activity and drains the main looper after fragment work, so
 * queued transactions and dialog shows have run before any assertion.
 */
package com.application.edition.commons.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.application.edition.commons.utils.FragmentUtils
import com.application.edition.commons.utils.SingleActivityHandler
import com.application.zomato.district.R
import com.application.zomato.eduikit.videoutils.dispatchFragmentStates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseDActivityTest {

    /**
     * Empty subclass that serves as the activity under test and as the class that created intents
     * are expected to name.
     */
    class HostActivity : BaseDActivity()

    class PageFragment : Fragment()

    /**
     * Consumes back presses until selectedTab reaches 0. The first press moves from tab 2 to 0 and
     * returns true; the next returns false, so that press goes on to the activity.
     */
    class TabbedPage : Fragment(), com.application.zomato.eduikit.activity.BackPressHandler {
        var selectedTab = 2

        override fun handleBackPress(): Boolean {
            if (selectedTab == 0) return false
            selectedTab = 0
            return true
        }
    }

    /**
     * Non-cancelable from construction, which is what isHardBlockerShown is expected to look for.
     */
    class BlockerDialog : DialogFragment() {
        init {
            isCancelable = false
        }
    }

    @Test
    fun navigateShowsEachPageInTheContainerAndStacksLaterOnes() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val first = PageFragment()
        // The first page is expected to fill the container with no back stack entry.
        activity.navigate(first)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) === first)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)

        val second = PageFragment().apply { arguments = Bundle().apply { putString("id", "2") } }
        // Later pages are expected to be added to the back stack under the given tag. The data
        // bundle is merged into the fragment's existing arguments, so both id and shimmerType are
        // present.
        activity.navigate(second, tag = "Second", data = Bundle().apply { putString("shimmerType", "list") })
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("Second") === second)
        assertEquals("2", second.requireArguments().getString("id"))
        assertEquals("list", second.requireArguments().getString("shimmerType"))
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun addedPagesStackAndOnlyTheTopOneStaysResumed() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val below = PageFragment()
        val top = PageFragment()
        FragmentUtils.addFragment(manager, below, animate = false)
        FragmentUtils.addFragment(manager, top, animate = false)
        ShadowLooper.idleMainLooper()
        assertEquals(2, manager.backStackEntryCount)
        // dispatchFragmentStates is expected to leave only the top fragment RESUMED and cap the
        // one below it at STARTED.
        manager.dispatchFragmentStates()
        ShadowLooper.idleMainLooper()
        assertEquals(Lifecycle.State.RESUMED, top.lifecycle.currentState)
        assertEquals(Lifecycle.State.STARTED, below.lifecycle.currentState)
    }

    @Test
    fun backGoesToThePageFirstAndPopsItOnlyWhenThePageLetsGo() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.navigate(PageFragment())
        val page = TabbedPage()
        activity.navigate(page)
        ShadowLooper.idleMainLooper()
        // The first back is expected to reach TabbedPage, which resets its tab and stays in the
        // container. The second back is let through, so the back stack pops to the first
        // PageFragment.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(0, page.selectedTab)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) === page)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is PageFragment)
    }

    @Test
    fun onlyANonCancelableDialogCountsAsHardBlocker() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertFalse(activity.isHardBlockerShown())
        // A default DialogFragment is cancelable, so it must not count; BlockerDialog must.
        DialogFragment().show(activity.supportFragmentManager, "soft")
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isHardBlockerShown())
        BlockerDialog().show(activity.supportFragmentManager, "hard")
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isHardBlockerShown())
    }

    @Test
    fun deeplinkOpensAViewIntentInsideTheApp() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // openDeeplink is expected to start an ACTION_VIEW intent limited to the app's own
        // package, with the bundle copied into its extras.
        FragmentHost.openDeeplink(activity, "edition://generic_listings/", Bundle().apply { putString("shimmerType", "grid") })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("edition://generic_listings/", intent.dataString)
        assertEquals(activity.packageName, intent.`package`)
        assertEquals("grid", intent.getStringExtra("shimmerType"))
    }

    @Test
    fun singleActivityIntentReopensTheHostOnTheNamedPageWithItsInitModel() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The intent is expected to name HostActivity. Launching a new HostActivity with it is
        // expected to place a PageFragment whose arguments hold init_model "model".
        val intent = SingleActivityHandler().createFragmentIntent(activity, PageFragment::class.java.name, "model")
        assertEquals(HostActivity::class.java.name, intent.component?.className)
        val next = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val page = next.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(page is PageFragment)
        assertEquals("model", page!!.requireArguments().getSerializable("init_model"))
    }
}
