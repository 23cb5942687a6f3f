/*
 * Lets pages ask for the story count and for piggyback data by position.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryTypePiggybackData

interface PagerAdapterCommunicator {
    fun getStoryCount(): Int
    fun getPiggybackData(position: Int): ZStoryTypePiggybackData?
}
