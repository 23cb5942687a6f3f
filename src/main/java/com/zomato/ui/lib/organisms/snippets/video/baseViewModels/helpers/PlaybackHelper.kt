/*
 * Wraps an optional ExoPlayer. On construction it registers itself as that player's listener. It
 * answers playing, ended, position and duration queries, with fallbacks when there is no player.
 * It relays every batch of player events to each VideoControlsDelegate in its listener list.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

/** Plays a video item in its player and tells the item's listeners of each player event. */
class PlaybackHelper(val playerManager: PlayerManager) : Player.Listener {

    class PlayerManager(val player: ExoPlayer?)

    class PlayerEventListeners {
        val listeners: MutableList<VideoControlsDelegate> = ArrayList()
    }

    val playerEventListeners = PlayerEventListeners()

    init {
        playerManager.player?.addListener(this)
    }

    fun isPlaying(): Boolean = playerManager.player?.isPlaying == true

    fun hasEnded(): Boolean = playerManager.player?.playbackState == Player.STATE_ENDED

    /**
     * With no player this yields index -1 and position 0.
     */
    fun getLatestPlaybackInfo(): PlaybackInfo =
        PlaybackInfo(playerManager.player?.currentMediaItemIndex ?: -1, playerManager.player?.currentPosition ?: 0L)

    /** Null while the duration is unknown. */
    fun getDuration(): Long? = playerManager.player?.duration?.takeIf { it != C.TIME_UNSET }

    override fun onEvents(player: Player, events: Player.Events) {
        // Iterates a copy, so a delegate may add or remove itself while it is being notified.
        playerEventListeners.listeners.toList().forEach { it.onPlayerEvent() }
    }
}
