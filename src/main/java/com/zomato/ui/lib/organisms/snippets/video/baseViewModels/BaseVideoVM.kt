package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlaybackHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsDelegate
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig
import java.util.Observable
import java.util.Observer

/** The view that shows a video item's player. */
interface VideoPlayer {
    fun getPlayerView(): View?
}

/** What a video item's view redraws when its view model changes. */
interface VideoControlsUpdater {
    fun onSeekbarStateChanged()
    fun onPlaybackStateChanged()
    fun onTimeTextChanged()
    fun onAvailabilityChanged()
    fun onControlsVisibilityChanged()
    fun onMuteVisibilityChanged()
    fun onSeekbarVisibilityChanged()
    fun onPlayPauseVisibilityChanged()
    fun onExpandVisibilityChanged()
    fun onStrokeChanged()
    fun onCornerRadiusChanged()
    fun onVisibilityChanged()
    fun onPlayStateChanged()
    fun onDurationTextChanged()
}

typealias VideoControlsUpdaterRef = VideoControlsUpdater?

/**
 * A video item's state: its data, the player it plays in and whether it plays. The thumbnail overlay
 * covers the player until playback first starts.
 */
abstract class BaseVideoVM : DefaultLifecycleObserver, Observer {

    var videoPlayer: VideoPlayer? = null
    var playbackHelper: PlaybackHelper? = null
    var viewUpdater: VideoControlsUpdaterRef = null
    var videoData: BaseVideoData? = null
        private set
    /** The thumbnail overlay's View visibility: VISIBLE until playback starts, then GONE. */
    var overlayVisibility: Int = View.VISIBLE
        private set
    var isPlaying = false
        private set

    fun getVideoConfig(): VideoConfig? = videoData?.videoConfig

    open fun setItem(data: BaseVideoData?) {
        videoData = data
        overlayVisibility = View.VISIBLE
    }

    open fun onPlaybackStateChanged(playing: Boolean) = Unit

    open fun onPlayingChanged(playing: Boolean) {
        if (playing) overlayVisibility = View.GONE
    }

    open fun onVisibilityChanged(visible: Boolean) {
        if (!visible) pauseVideo()
    }

    open fun videoPlaybackEnded() {
        isPlaying = false
    }

    /** Follows the player: a change of playing is passed on, and an ended video ends playback. */
    fun handlePlayerEvent() {
        val helper = playbackHelper ?: return
        val playing = helper.isPlaying()
        if (playing != isPlaying) {
            isPlaying = playing
            onPlayingChanged(playing)
            onPlaybackStateChanged(playing)
        }
        if (helper.hasEnded()) videoPlaybackEnded()
    }

    fun notifyControlsVisibilityChanged() {
        viewUpdater?.onControlsVisibilityChanged()
    }

    open fun release() {
        (this as? VideoControlsDelegate)?.let { playbackHelper?.playerEventListeners?.listeners?.remove(it) }
        playbackHelper?.playerManager?.player?.pause()
    }

    open fun resumeVideo() {
        playbackHelper?.playerManager?.player?.play()
    }

    open fun pauseVideo() {
        playbackHelper?.playerManager?.player?.pause()
    }

    override fun onPause(owner: LifecycleOwner) = pauseVideo()

    /** The shared sound setting changed: the player follows it. */
    override fun update(o: Observable?, arg: Any?) {
        playbackHelper?.playerManager?.player?.volume = if (arg == true) 1f else 0f
    }
}
