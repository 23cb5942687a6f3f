package com.zomato.android.zcommons.zStories

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lifting the finger after a long press resumes the paused story; a plain tap moves to the next story.
 * The events are never consumed, so the view still detects the long press.
 */
class TouchListener(val fragment: ZStoryFragmentType4) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (fragment.isPaused) {
                    fragment.isPaused = false
                    fragment.videoListener?.playVideo()
                    fragment.progressAnimator?.resume()
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    fragment.parentCallback?.getCurrentPosition()?.let { fragment.parentCallback?.scrollToPosition(it + 1) }
                }
            }
        }
        return false
    }
}
