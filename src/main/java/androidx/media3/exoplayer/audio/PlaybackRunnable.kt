/*
 * Two runnables in one: kind 0 tells an audio sink listener that a track was released, with its
 * config, and any other kind tells each listener in the player's collection about a playback
 * quality change.
 */
package androidx.media3.exoplayer.audio

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

class PlaybackRunnable(@JvmField val kind: Int, @JvmField val data: Any?, @JvmField val provider: Any?) :
  Runnable {

  override fun run() {
    val data1 = data

    when (kind) {
      0 -> {
        (data1 as AudioSink.Listener).onAudioTrackReleased(provider as AudioSink.AudioTrackConfig)
      }
      else -> {
        val player = data1 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d_2
        val quality = provider as PlayerConstants.PlaybackQuality
        // Each listener receives the same player instance and quality, in the collection's
        // iteration order.
        player.a.listeners.iterator().forEach {
          it.onPlaybackQualityChange(player.a.getInstance(), quality)
        }
      }
    }
  }
}
