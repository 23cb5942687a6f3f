/*
 * Declares refresh, close, back and loader-hiding calls for a stories view.
 */
package com.zomato.android.zcommons.zStories

interface StoriesViewCallbacks {
    fun refreshStories()
    fun onStoryClosed()
    fun onBackFromStory()
    fun hideStoryLoader()
}
