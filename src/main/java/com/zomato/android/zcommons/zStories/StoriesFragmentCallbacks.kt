/*
 * Declares the calls a story fragment makes on its host. They control autoplay, loading and error
 * state, and the current story position, and they track story views, taps, general events and
 * timed events.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingCallback

interface StoriesFragmentCallbacks {
    fun setAutoPlayEnabled(enable: Boolean?)
    fun onDataLoaded()
    fun hideLoader()
    fun refreshContent()
    fun setCurrentItem(position: Int)
    fun getStoryPosition(): Int
    fun showError()
    fun onStoryChanged(position: Int)
    fun trackStoryView(trackingData: BaseTrackingData?)
    fun  trackStoryTap(trackingData: BaseTrackingData?)
    fun  trackEvent(trackingData: BaseTrackingData?, eventType: String?)
    fun trackTimedEvent(duration: Long?, isOpened: Boolean?, actionCallback: TrackingCallback?)
}
