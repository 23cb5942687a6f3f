package com.zomato.android.zcommons.zStories

/** The page that holds a story fragment: where the story stands and how to move to another one. */
interface StoryParentListener {
    fun getCurrentPosition(): Int?
    fun scrollToPosition(position: Int)
}
