/*
 * Handles a view click in one of two ways picked by type: 0 toggles story video mute on a
 * ZStoriesParentFragment and tracks it, while any other value tracks a chat action and dispatches
 * it to a ChatMainWindowFragment. first and second must hold the types each branch casts to.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatCoreTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.android.zcommons.zStories.data.ZStoryTypePiggybackData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class MultiActionClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {
    override fun onClick(it: View)  {
        when (this.type) {
            0 -> {
                val fragment = first as ZStoriesParentFragment
                // The preference is flipped only when a player exists; isMute is read afterwards,
                // so with isUnmuted false and a player present it becomes true and isMute is
                // false.
                if (fragment.videoPlayer != null) {
                    VideoPreferences.updateUnmuted(!VideoPreferences.isUnmuted)
                }
                val isMute = !VideoPreferences.isUnmuted
                // When data is null, the tracking provider passed on is null too.
                val data = (second as Resource<*>).data as ZStoryTypePiggybackData?
                val trackingDataProvider = data?.trackingDataProvider
                if (androidx.compose.foundation.text.y.a != null) {
                    AtomicInitConfig.trackAction(trackingDataProvider, "tap", mapOf(Pair("actionType", "mute_toggled"), Pair("is_mute", isMute)))
                }
                fragment.applyMuteState(isMute)
            }
            else -> {
                val action = first as ChatBaseAction
                val fragment = second as ChatMainWindowFragment
                ChatCoreTracker.trackEvent("CLOSED_BANNER_CLICK_ACTION", ChatCoreUtils.getTrackingPayload(action))
                fragment.handleActions(listOf(action), ActionOrigin.NO_PROGRESS)
            }
        }
    }
}
