/*
 * Tests two click paths: the bottom button of ZLiveEventDescriptionFragment and a tap on
 * ImageBubbleSnippet. Click actions are caught by a CommonsKitCommunicator installed through
 * AppContextHolder.init, which records the actionType of each action in the order the actions
 * arrive.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.init.CommonsKitCommunicator
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.dining.zomatoLive.ZLiveEventDescriptionFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaqClickListenerTest {
    /**
     * A plain FragmentActivity, set up before each test, hosts both the fragment and the snippet.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun liveEventButtonRunsItsActionThenItsSecondaryActions() {
        val actions = ArrayList<String?>()
        // Installs a communicator that records actionType for every action it handles, and null
        // when the action item itself is null.
        AppContextHolder.init(activity, object : CommonsKitCommunicator {
            override fun handleClickAction(context: Context, actionItemData: ActionItemData?) { actions += actionItemData?.actionType }
        })
        val fragment = ZLiveEventDescriptionFragment().apply {
            arguments = Bundle().apply {
                // The ButtonData is passed as a serializable argument under BUTTON_DATA, and the
                // fragment is expected to bind it to bottomButton.
                putSerializable(ZLiveEventDescriptionFragment.BUTTON_DATA, ButtonData().apply {
                    text = "Set reminder"
                    clickAction = ActionItemData("remind_me")
                    secondaryClickActions = listOf(ActionItemData("track"), ActionItemData("dismiss"))
                })
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding!!.bottomButton.performClick()
        // The primary action must run first, then the secondary actions in list order.
        assertEquals(listOf("remind_me", "track", "dismiss"), actions)
    }

    @Test
    fun imageBubbleTapFetchesThePictureAndReportsTheBubble() {
        val clicked = ArrayList<ImageBubbleDataInterface>()
        val bubble = object : ImageBubbleDataInterface {
            override val imageData = ImageData("https://example.invalid/a.png")
            // Starts as false. The tap must set it to true before the bubble is reported.
            override var shouldDownload = false
        }
        val snippet = ImageBubbleSnippet(activity, object : ImageBubbleSnippet.Interaction {
            override fun onImageBubbleClick(data: ImageBubbleDataInterface) { clicked += data }
        })
        snippet.setData(bubble)
        // One tap must both mark the bubble for download and pass the same bubble object to
        // onImageBubbleClick.
        snippet.performClick()
        assertTrue(bubble.shouldDownload)
        assertEquals(listOf(bubble), clicked)
    }
}
