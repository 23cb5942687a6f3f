/*
 * Handles the story's bookmark toggle: it sends a tap event with the toggle's new state, and on
 * the first toggle it hides the toggle message and its stripe.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction

/** The story's bookmark: a toggle is tracked with its new state and stops the toggle message's animation. */
class StoryToggleListener(val fragment: ZStoryFragmentType4) : ToggleButtonInteraction {
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        // The event is sent only when y.a is non-null; is_selected is null when no toggle data
        // arrives.
        if (y.a != null) {
            AtomicInitConfig.instance.trackEvent(
                BaseTrackingData.getBaseTrackingDataObject(fragment.storyData?.trackingDataList), "tap",
                mapOf("actionType" to "bookmark_toggled", "is_selected" to data?.isSelected)
            )
        }
        // The flag is cleared here, so only the first toggle hides the message and stripe; the
        // stripe becomes invisible rather than gone and keeps its space.
        if (fragment.hasToggleAnimation) {
            fragment.binding?.animationMessage?.visibility = View.GONE
            fragment.binding?.dummyStripe?.visibility = View.INVISIBLE
            fragment.hasToggleAnimation = false
        }
    }
}
