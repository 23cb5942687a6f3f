package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.widget.SeekBar

/** Dragging the seekbar shows the dragged-to time, and letting go seeks there. */
class ControlsGestureListener(private val vm: VideoAllControlsType1VM) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) vm.onSeekChanged(progress.toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = vm.onTouchDown()

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        vm.seekTo(seekBar.progress.toLong())
        vm.showControls()
    }
}
