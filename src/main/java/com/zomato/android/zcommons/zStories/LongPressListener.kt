package com.zomato.android.zcommons.zStories

import android.view.View

/** Holding the story pauses it: the video and the progress stop until the finger is lifted (see TouchListener). */
class LongPressListener(val fragment: ZStoryFragmentType4) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        fragment.isPaused = true
        fragment.videoListener?.pauseVideo()
        fragment.progressAnimator?.pause()
        return true
    }
}
