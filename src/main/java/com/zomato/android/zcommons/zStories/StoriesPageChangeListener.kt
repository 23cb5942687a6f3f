/*
 * Tracks story swipes on a ViewPager for ZStoriesActivity and keeps the activity's storyPosition
 * in step. The scroll callbacks do nothing.
 */
package com.zomato.android.zcommons.zStories

import androidx.compose.foundation.text.y
import androidx.viewpager.widget.ViewPager
import com.application.zomato.gooutandroid.init.atomic.AtomicProviderImpl

class StoriesPageChangeListener(val activity: ZStoriesActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (!activity.skipPageChangeTracking) {
            // The old storyPosition decides the direction. Going back, for example from 4 to 3,
            // sends tap, and going forward sends tap1, each only when y.a is non-null.
            if (activity.storyPosition > position) {
                if (y.a != null) {
                    AtomicProviderImpl.performTrackingEvent(activity.piggybackData?.trackingDataProvider, "tap", null)
                }
            } else if (y.a != null) {
                AtomicProviderImpl.performTrackingEvent(activity.piggybackData?.trackingDataProvider, "tap1", null)
            }
        }
        // Because the flag is reset here, skipPageChangeTracking suppresses tracking for one page
        // change only.
        activity.skipPageChangeTracking = false
        activity.storyPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
