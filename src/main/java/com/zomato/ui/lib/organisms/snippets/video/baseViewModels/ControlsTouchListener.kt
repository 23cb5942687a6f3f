package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Holding the controls keeps them shown; letting go lets them hide again later. */
class ControlsTouchListener(private val vm: VideoAllControlsType1VM) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        vm.gestureDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> vm.onTouchDown()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> vm.showControls()
        }
        return true
    }
}
