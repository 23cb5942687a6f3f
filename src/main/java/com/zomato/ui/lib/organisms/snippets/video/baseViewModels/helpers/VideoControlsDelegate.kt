/*
 * Declares what a video item's view model must provide to its controls: visibility, lock and seek
 * state, alpha fading, sound observation, playback refresh and seeking. Its one real default,
 * changeControlsVisibility, keeps the visible flag, the shown state and the alpha in step.
 * getControlsAlphaHandler returns the same alpha helper through its narrower interface.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** What the controls of a video item (play, seek, mute, full screen) ask of its view model. */
interface VideoControlsDelegate {
    var isControlsVisible: Boolean
    var seekbarState: ZExoSeekbar.ProgressData?
    var isControlsLocked: Boolean
    val autoHideControls: Boolean
    val alphaHelper: ControlsAlphaHelper?
    val isSeekEnabled: Boolean
    var fullScreenCallback: ((BaseVideoData, Long) -> Unit)?

    fun detachPlayer()
    fun addSoundObserver()
    fun unregisterSoundObserver()
    fun getUpdateRunnable(): Runnable?
    fun getHideRunnable(): Runnable?
    fun showControls()
    fun showControlsNow()
    fun hideControlsNow()
    fun pauseUpdates()
    fun refreshPlayback()
    fun setTimeText(value: String)
    fun getCornerRadius(): Float
    fun resetHideTimer()
    fun cancelAutoHide()
    fun onPlayerEvent()
    fun setControlsShown(shown: Boolean)
    fun onUserTouch()
    fun onTouchDown()
    fun addPlaybackListener(): Unit?
    fun onSeekChanged(position: Long)
    fun seekTo(position: Long): Unit?

    /** Shows or hides the controls at once, fully opaque or transparent. */
    fun changeControlsVisibility(visible: Boolean) {
        // The tap listener decides between hide and show from this flag, so it must change along
        // with the view.
        isControlsVisible = visible
        setControlsShown(visible)
        // A null alphaHelper skips the fade, but the flag and shown state still change.
        alphaHelper?.setAlpha(if (visible) 1f else 0f)
    }

    fun getControlsAlphaHandler(): ControlsAlphaHandler? = alphaHelper
}
