package com.zomato.chatsdk.activities

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The audio sheet's touch area for the playback state it was made with: while recording (99) it
 * keeps touches from the views below it, otherwise they pass through.
 */
class PlaybackTouchListener(val playback: Int?) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = playback == 99
}
