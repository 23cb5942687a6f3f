package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.GestureDetector
import android.view.MotionEvent

/** A tap on the player shows hidden controls, or hides shown ones. */
class GestureDetectorListener(private val delegate: VideoControlsDelegate) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (delegate.isControlsVisible) delegate.hideControlsNow() else delegate.showControlsNow()
        return true
    }
}
