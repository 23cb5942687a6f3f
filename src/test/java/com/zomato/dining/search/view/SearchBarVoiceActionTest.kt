/*
 * Checks that the mic action in the search bar opens the voice-listening bottom sheet for the
 * search fragment. A prompt is saved in preferences first, and the fragment is attached to a
 * Robolectric activity. The action is then invoked and the main looper idled so the sheet's
 * transaction is applied. The sheet is found by its tag, and its source, listener and prompt are
 * checked.
 */
package com.zomato.dining.search.view

import androidx.fragment.app.FragmentActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchBarVoiceActionTest {

    @Test
    fun micOpensTheVoiceSheetForSearchWithTheSavedPrompt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ResourceUtils.init(activity)
        // Saved under micSearch before the action runs, because the sheet's prompt is expected to
        // equal this text.
        BasePreferencesManager.putString("micSearch", "Try saying a restaurant")
        val fragment = DiningSearchV14Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "search").commitNow()

        SearchBarVoiceAction(fragment).invoke()
        // DialogFragment.show commits its transaction asynchronously, so the looper must run
        // before the sheet can be found by its tag.
        ShadowLooper.idleMainLooper()

        val sheet = activity.supportFragmentManager.findFragmentByTag("VoiceListeningBottomsheet") as VoiceListeningBottomsheet
        assertEquals("search", sheet.initModal?.source)
        assertEquals("search", VoiceListeningBottomsheet.currentSource)
        assertSame(fragment, sheet.listenerReference?.get())
        assertEquals("Try saying a restaurant", sheet.prompt)
    }
}
