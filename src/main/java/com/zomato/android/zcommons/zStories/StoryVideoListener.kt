/*
 * Owns the ExoPlayer for one video story and ties it to the story fragment. setupPlayer releases
 * any previous player, then builds, attaches and starts a new one from a playback position.
 * release writes the current position back into the fragment's playbackInfo. The first rendered
 * frame hides the loader and starts the story's progress, sized to the video's duration.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * Plays a video story: once its first frame shows, the loader hides and the story's progress runs for
 * the video's length. Pauses with the story's lifecycle.
 */
class StoryVideoListener(
    val fragment: ZStoryFragmentType4,
    val isAttachedToList: Boolean,
    val createdAt: Long,
    val videoData: NetworkVideoData
) : DefaultLifecycleObserver, Player.Listener {

    var player: ExoPlayer? = null
    var playerHelper: PlayerHelper? = null

    /**
     * Reads the player's current window index and position at the moment it is called.
     */
    class PlayerHelper(val player: ExoPlayer) {
        fun getLatestPlaybackInfo(): PlaybackInfo = PlaybackInfo(player.currentMediaItemIndex, player.currentPosition)
    }

    fun setupPlayer(playerView: PlayerView, data: VideoAllControlsType1Data, playbackInfo: PlaybackInfo) {
        // Without a URL nothing changes and any existing player is kept.
        val url = data.url ?: return
        // Releasing first saves the old player's position into the fragment and removes this
        // listener from it.
        release()
        val exoPlayer = ExoPlayer.Builder(playerView.context).build()
        player = exoPlayer
        playerHelper = PlayerHelper(exoPlayer)
        playerView.visibility = View.VISIBLE
        // The default controls are hidden because the story handles play and pause itself.
        playerView.useController = false
        playerView.player = exoPlayer
        exoPlayer.addListener(this)
        exoPlayer.volume = if (VideoPreferences.isUnmuted) 1f else 0f
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        // A negative window skips the seek, so playback starts from the beginning.
        if (playbackInfo.resumeWindow >= 0) exoPlayer.seekTo(playbackInfo.resumeWindow, playbackInfo.resumePosition)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    override fun onRenderedFirstFrame() {
        // The flag lives on the fragment, so a new player for the same story does not start the
        // progress a second time.
        if (fragment.isVideoStarted) return
        fragment.isVideoStarted = true
        fragment.binding?.progressBar?.visibility = View.GONE
        fragment.startProgressAnimation(getTotalDuration())
    }

    fun setMuted(muted: Boolean) {
        player?.volume = if (muted) 0f else 1f
    }

    /**
     * With no player, or when the duration is still unknown (TIME_UNSET), the result is 0.
     */
    fun getTotalDuration(): Long = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    fun playVideo() {
        player?.play()
    }

    fun pauseVideo() {
        player?.pause()
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    /**
     * Runs only while this object is registered as an observer of a lifecycle.
     */
    override fun onStop(owner: LifecycleOwner) = pauseVideo()

    fun release() {
        player?.let {
            fragment.playbackInfo.resumeWindow = it.currentMediaItemIndex
            fragment.playbackInfo.resumePosition = it.currentPosition
            it.removeListener(this)
            it.release()
        }
        // Cleared even when there was no player, so a second call only clears them again.
        player = null
        playerHelper = null
    }
}
