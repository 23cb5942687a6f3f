package com.zomato.android.zcommons.zStories

import android.os.CountDownTimer

/**
 * The story timer moves to the next story when a story's time is up; the progress timer fills the
 * current story's progress bar on each tick.
 */
class StoriesTimer(val activity: ZStoriesActivity, val isProgress: Boolean) :
    CountDownTimer(STORY_DURATION, if (isProgress) PROGRESS_TICK else STORY_DURATION) {

    override fun onTick(millisUntilFinished: Long) {
        if (isProgress) {
            activity.getCurrentParentFragment()?.updateProgress(STORY_DURATION - millisUntilFinished, STORY_DURATION)
        }
    }

    override fun onFinish() {
        val fragment = activity.getCurrentParentFragment() ?: return
        if (isProgress) {
            fragment.updateProgress(STORY_DURATION, STORY_DURATION)
        } else {
            fragment.setCurrentItem(fragment.getStoryPosition() + 1)
        }
    }

    companion object {
        const val STORY_DURATION = 5000L
        const val PROGRESS_TICK = 50L
    }
}
