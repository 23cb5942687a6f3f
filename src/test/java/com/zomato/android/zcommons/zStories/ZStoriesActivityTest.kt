/*
 * Runs ZStoriesActivity end to end under Robolectric against one local HTTP server. The activity
 * is opened with an OpenStoryClickActionData in the INIT_MODEL extra, naming either collections to
 * fetch or stories carried as piggyback data. The shown story is read through
 * getCurrentParentFragment().childFragment, which is a ZStoryFragmentType8 for button stories and
 * a ZStoryFragmentType4 for full-screen media stories. Stories advance on animations and server
 * replies, so each test polls with waitFor until the expected text or state shows.
 */
package com.zomato.android.zcommons.zStories

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zStories.data.ZStoryTypePiggybackData
import com.zomato.android.zcommons.zStories.data.ZVibe
import com.zomato.android.zcommons.zStories.data.ZVibesList
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZStoriesActivityTest {

    /**
     * The lazy server starts on first use in setUp and serves every later test; this class does
     * not stop it.
     */
    companion object {
        // The stories' URL is fixed when StoriesApi is first loaded, so one server serves every test.
        val server by lazy { StandInServer().start() }
    }

    @Before
    fun setUp() {
        // Every test sets the base URL before it starts, and this class does not clear the
        // property afterwards.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        // Stories advance by animation: undo a previous test's animations-off setting (it also scales animators).
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    }

    /**
     * Gives up after 20 seconds of wall time without failing; the assertion after each wait
     * reports what did not happen.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Advances the clock a little, so that page scrolls and layouts run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Builds the activity with owner id "owner7" and one ZStoriesCollectionData per name. setup()
     * runs create, start and resume before the activity is returned.
     */
    private fun openStories(vararg collections: String): ZStoriesActivity {
        val data = OpenStoryClickActionData("owner7", collections.map { ZStoriesCollectionData(it) })
        val intent = Intent(RuntimeEnvironment.getApplication(), ZStoriesActivity::class.java).putExtra(ZStoriesActivity.INIT_MODEL, data)
        return Robolectric.buildActivity(ZStoriesActivity::class.java, intent).setup().get()
    }

    private fun shownStory(activity: ZStoriesActivity): ZStoryFragmentType8? =
        activity.getCurrentParentFragment()?.childFragment as? ZStoryFragmentType8

    private fun shownText(activity: ZStoriesActivity) =
        shownStory(activity)?.view?.findViewById<ZButton>(R.id.story_button)?.text?.toString()

    @Test
    fun storiesOpenFromTheirActionATapMovesOnAndThePagesCloseEndsThem() {
        val activity = openStories("nearby", "trending")
        waitFor { shownText(activity) != null }
        // The asserted text holds the story's position, the collection's count and its name, so
        // the first of nearby's two stories reads 1 of 2.
        assertEquals("Story 1 of 2 in nearby", shownText(activity))
        // The expected center image URL ends in the owner id given in openStories, so the owner
        // reaches the fetched story.
        assertEquals("${server.baseUrl}images/owners/owner7.png", shownStory(activity)!!.storyData?.centerImage?.url)

        // A click on storyContainer moves to the next story in the same collection.
        shownStory(activity)!!.storyContainer!!.performClick()
        waitFor { shownText(activity) == "Story 2 of 2 in nearby" }
        assertEquals("Story 2 of 2 in nearby", shownText(activity))

        // Past the collection's last story the next collection opens.
        shownStory(activity)!!.storyContainer!!.performClick()
        waitFor { shownText(activity)?.endsWith("trending") == true }
        // The pager index is 1 after moving on, matching trending as the second name passed to
        // openStories.
        assertEquals(1, activity.viewPager2!!.currentItem)
        assertEquals("Story 1 of 3 in trending", shownText(activity))

        // The page's close ends the stories.
        activity.getCurrentParentFragment()!!.requireView().findViewById<View>(R.id.stories_page_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storiesCarriedWithTheActionOpenOneAPageWithoutAFetch() {
        // Two stories are built locally, each a StoryData whose button text is its own name.
        val stories = listOf("First", "Second").map { ZStoryFragmentType8.StoryData(ButtonData().apply { text = it }) }
        // No collections are named, so the shown stories come only from the piggyback data.
        val intent = Intent(RuntimeEnvironment.getApplication(), ZStoriesActivity::class.java)
            .putExtra(ZStoriesActivity.INIT_MODEL, OpenStoryClickActionData(piggybackData = ZStoryTypePiggybackData("local", stories)))
        val activity = Robolectric.buildActivity(ZStoriesActivity::class.java, intent).setup().get()
        waitFor { shownText(activity) != null }
        assertEquals("First", shownText(activity))

        shownStory(activity)!!.storyContainer!!.performClick()
        waitFor { shownText(activity) == "Second" }
        // For piggyback stories the page is tracked by viewPager, and after one tap both its index
        // and storyPosition are 1.
        assertEquals(1, activity.viewPager!!.currentItem)
        assertEquals(1, activity.storyPosition)
        assertEquals("Second", shownText(activity))
    }

    @Test
    fun aCollectionWithNoStoriesShowsTheError() {
        val activity = openStories("archived")
        val error = { activity.getCurrentParentFragment()?.view?.findViewById<TextView>(R.id.stories_error) }
        waitFor { error()?.visibility == View.VISIBLE }
        // The error view names the collection, and no story fragment is shown.
        assertEquals("No stories in collection archived", error()!!.text.toString())
        assertEquals(null, shownStory(activity))
    }

    @Test
    fun withAnimationsOffStoriesAskForThemAndCloseOnRefusal() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The scale is written as 0 to both the Global and the System table under the same key, so
        // either table the code reads gives 0.
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Settings.System.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = openStories("trending")
        // The dialog is looked up by ZCustomAlertDialog.TAG in the page fragment's child fragment
        // manager and waited for until its view exists.
        val dialog = { activity.getCurrentParentFragment()?.childFragmentManager?.findFragmentByTag(ZCustomAlertDialog.TAG) as? ZCustomAlertDialog }
        waitFor { dialog()?.view != null }
        assertEquals(null, shownStory(activity))
        // Clicking alert_negative finishes the activity, without any story having been shown.
        dialog()!!.requireView().findViewById<View>(R.id.alert_negative)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Full-screen stories show in ZStoryFragmentType4, and vibeText reads its subtitleText.
     */
    private fun shownVibe(activity: ZStoriesActivity): ZStoryFragmentType4? =
        activity.getCurrentParentFragment()?.childFragment as? ZStoryFragmentType4

    private fun vibeText(activity: ZStoriesActivity) = shownVibe(activity)?.subtitleText?.text?.toString()

    @Test
    fun fullScreenStoriesShowTheirCardAndMoveOnWhenTheirProgressEnds() {
        val activity = openStories("vibes")
        // The image's load (or failure) starts each story's progress; at its end the next story shows.
        waitFor { shownVibe(activity)?.progressAnimator != null }
        // Each round of waitFor advances the clock 10 ms and sleeps 20 ms, so 3000 ms of progress
        // takes about 300 rounds, some 6 seconds of wall time, within the 20 second limit.
        assertEquals(3000L, shownVibe(activity)!!.progressAnimator!!.duration)
        waitFor { vibeText(activity) == "Vibe 2 of 2 in vibes" }
        assertEquals("Vibe 2 of 2 in vibes", vibeText(activity))
        // Past the last story of the last collection the stories close.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun holdingAFullScreenStoryPausesItAndATapMovesOn() {
        val activity = openStories("clips")
        // Waits until the video story has created its player, so that pausing and playing can be
        // read from playWhenReady.
        waitFor { shownVibe(activity)?.videoListener?.player != null }
        val story = shownVibe(activity)!!
        val center = story.binding!!.centerView
        // Both events are at (1, 1) in centerView with down time 0; the up comes 1 ms after the
        // down.
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        val up = android.view.MotionEvent.obtain(0, 1, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0)
        center.dispatchTouchEvent(down)
        // performLongClick returns true only when a long-click listener handled it, and that hold
        // pauses both the story and the player.
        assertTrue(center.performLongClick())
        assertTrue(story.isPaused)
        assertEquals(false, story.videoListener!!.player!!.playWhenReady)
        // Releasing the touch resumes the story: isPaused goes back to false and playWhenReady to
        // true.
        center.dispatchTouchEvent(up)
        assertEquals(false, story.isPaused)
        assertTrue(story.videoListener!!.player!!.playWhenReady)

        // A tap moves on: past the last story the stories close.
        center.dispatchTouchEvent(down)
        center.dispatchTouchEvent(up)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFullScreenStoryWithAnEmptyStickerListShowsItsCard() {
        // An image story with an empty sticker list is built directly, without the activity or a
        // fetch.
        val story = ZStoryType4Data(
            media = ZStoryType4Data.Media("image", ImageData("${server.baseUrl}images/vibes/vibes/1.png")),
            stickerData = emptyList(),
            bottomContainer = ZStoryType4Data.BottomContainer(subtitleData = TextData("No stickers"))
        )
        val fragment = ZStoryFragmentType4().apply {
            // The fragment reads a ZVibesList from the "z_story_type_4_data" argument.
            arguments = bundleOf("z_story_type_4_data" to ZVibesList(listOf(ZVibe(ZVibe.TYPE_4, story))))
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view and subtitleText exist when
        // the assertion runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals("No stickers", fragment.subtitleText?.text?.toString())
    }

    @Test
    fun theCloseButtonClosesTheStories() {
        val activity = openStories("vibes")
        waitFor { vibeText(activity) != null }
        // stories_close is found on the activity's own views, not inside the page fragment.
        activity.findViewById<View>(R.id.stories_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMuteButtonOfAVideoStoryTogglesTheSound() {
        val activity = openStories("clips")
        waitFor { shownVibe(activity)?.videoListener?.player != null }
        val mute = activity.getCurrentParentFragment()!!.requireView().findViewById<View>(R.id.stories_mute)!!
        assertEquals(View.VISIBLE, mute.visibility)
        // VideoPreferences.isUnmuted outlives each test, so it is read before the click and
        // expected to flip, instead of assuming a start value.
        val wasUnmuted = com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences.isUnmuted
        mute.performClick()
        assertEquals(!wasUnmuted, com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences.isUnmuted)
        // If the sound was on, the click mutes it and the volume becomes 0f; if it was off, the
        // volume becomes 1f.
        assertEquals(if (wasUnmuted) 0f else 1f, shownVibe(activity)!!.videoListener!!.player!!.volume)
        assertEquals(View.VISIBLE, shownVibe(activity)!!.binding!!.volumeIcon.visibility)
    }
}
