/*
 * Checks SocialActionSnippet's tap handling with and without an auth token in
 * BasePreferencesManager. With a token, taps on the icon and on the text each reach the
 * ClickHandler and leave actionActive true. With an empty token, a tap is expected to go to the
 * CommonsKitCommunicator as an open_login action instead. That tap should not reach the handler or
 * change actionActive.
 */
package com.zomato.ui.android.snippets

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.init.CommonsKitCommunicator
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialActionSnippetTest {
    @Test
    fun aSignedInTapTogglesTheActionAndASignedOutTapAsksForLogin() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val actions = ArrayList<String?>()
        // AppContextHolder is given a communicator that records the action type of every action it
        // is asked to handle, which is how the login request is observed.
        AppContextHolder.init(activity, object : CommonsKitCommunicator {
            override fun handleClickAction(context: Context, actionItemData: ActionItemData?) { actions += actionItemData?.actionType }
        })
        var handled = 0
        val snippet = SocialActionSnippet(activity)
        snippet.setData("Helpful", false, object : ClickHandler { override fun onClick(v: View?) { handled++ } })

        // A non-empty ed_auth_token is what the snippet is expected to treat as signed in. It is
        // set back to empty further down to test the signed-out path.
        BasePreferencesManager.putString("ed_auth_token", "token")
        snippet.actionIcon.performClick()
        assertTrue(snippet.actionActive)
        snippet.actionText.performClick()
        // handled reaching 2 shows that each signed-in tap, on the icon and on the text, was
        // passed to the handler.
        assertTrue(snippet.actionActive)
        assertEquals(2, handled)

        BasePreferencesManager.putString("ed_auth_token", "")
        snippet.actionIcon.performClick()
        assertEquals(listOf<String?>("open_login"), actions)
        assertEquals(2, handled)
        assertTrue(snippet.actionActive)
    }
}
