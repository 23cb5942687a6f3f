/*
 * Routes a view click to one of eight actions picked by type, with target cast to the class that
 * action needs: closing the stories activity, scrolling the chat and hiding the clicked view,
 * refusing notification permission, or forwarding the tap with current data to a snippet's or
 * card's interaction. Types outside 0 to 6 all fall to the card branch, so a target of the wrong
 * class throws on the cast.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.notifications.NotificationsKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetType74View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ZV2ResCardType16

class SwitchClickListener(
    val target: Any?,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(it: View)  {
        when (this.type) {
            0 -> {
                val fragment = target as ZStoriesParentFragment
                fragment.activity?.finish()
            }
            1 -> {
                val fragment = target as ChatMainWindowFragment
                fragment.chatWindow.scroll(ScrollType.BETTER_SMOOTH)
                // The hidden view is the one that was clicked, not the chat window.
                it.visibility = View.GONE
            }
            2 -> {
                val fragment = target as NotificationPermissionFragment
                // Reports the permission as refused before the fragment is dismissed.
                NotificationsKit.getCommunicator()?.onPermissionResponse(false)
                // Dismissal is allowed even after the fragment's state has been saved.
                fragment.dismissAllowingStateLoss()
            }
            3 -> {
                val snippet = target as V2ImageTextSnippetType16View
                snippet.interaction?.handleV2ImageTextSnippetType16Tap(snippet.currentData)
            }
            4 -> {
                val snippet = target as V3ImageTextSnippetType29View
                // Runs the icon's click action first, then tracking, then the interaction
                // callback; each gets the right icon, which may be null.
                snippet.handleClickAction(snippet.currentData?.rightIcon?.clickAction)
                // Tracking uses AtomicInitConfig only while AtomicInitHolder.communicator is set;
                // otherwise it is skipped.
                val tracker = if (AtomicInitHolder.communicator != null) AtomicInitConfig else null
                tracker?.handleIconClick(snippet.currentData?.rightIcon)
                val interaction = snippet.interaction
                interaction?.onV3ImageTextSnippetType29IconClicked(snippet.currentData?.rightIcon)
            }
            5 -> {
                val snippet = target as V3ImageTextSnippetType74View
                snippet.interaction?.onV3ImageTextSnippetType74Clicked(snippet.currentData)
            }
            6 -> {
                val snippet = target as MultiLineTextSnippetType10
                snippet.interaction?.onMultiLineTextSnippetType10Clicked(snippet.currentData)
            }
            else -> {
                val card = target as ZV2ResCardType16
                val data = card.currentData
                // With no current data nothing happens; a null title click action is still passed.
                data?.let { d ->
                    card.interaction?.onZV2ResType16TitleClicked(d.titleContainerData?.clickAction)
                }
            }
        }
    }
}
