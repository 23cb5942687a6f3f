/*
 * Reacts to ViewPager2 collection changes on ZStoriesActivity. It tracks which direction the user
 * moved, stores the new position, notifies the activity and stops both story timers.
 */
package com.zomato.android.zcommons.zStories

import androidx.compose.foundation.text.y
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.gooutandroid.init.atomic.AtomicProviderImpl
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class StoriesPageCallback(val activity: ZStoriesActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (!activity.skipPageChangeTracking) {
            // collectionPosition still holds the previous page here, so moving from 3 to 2 sends
            // tap1 and moving from 2 to 3 sends tap. Both need y.a to be non-null and
            // collectionList to have an entry at position.
            if (activity.collectionPosition > position) {
                if (y.a != null) {
                    AtomicProviderImpl.performTrackingEvent(
                        BaseTrackingData.fromTrackingDataList(activity.collectionList[position].trackingDataList),
                        "tap1",
                        mapOf("var3" to activity.storyPosition)
                    )
                }
            } else if (y.a != null) {
                AtomicProviderImpl.performTrackingEvent(
                    BaseTrackingData.fromTrackingDataList(activity.collectionList[position].trackingDataList),
                    "tap",
                    mapOf("var3" to activity.storyPosition)
                )
            }
        }
        // Updated only after the comparison above, because that comparison reads the old value.
        activity.collectionPosition = position
        activity.onCollectionSelected(position)
        activity.isPageChanged = true
        // Both timers are cancelled on every selection, even when tracking was skipped.
        activity.storyTimer.cancel()
        activity.progressTimer.cancel()
    }
}
