package androidx.media3.exoplayer.drm

import com.application.zomato.eduikit.youtubeplayer.PlayerConstants
import com.application.zomato.eduikit.youtubeplayer.YoutubePlayerPresenter

/**
 * Runnable that carries one of several posted tasks; [a] selects the task,
 * [b] and [c] hold the objects it works on.
 */
class e_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val dispatcher = b as DrmSessionEventListener.EventDispatcher
                // Window index and media period id are read when this runs, not when it was
                // posted.
                val windowIndex = dispatcher.windowIndex
                val mediaPeriodId = dispatcher.mediaPeriodId
                (c as DrmSessionEventListener).b(windowIndex, mediaPeriodId)
            }
            else -> {
                val presenter = b as YoutubePlayerPresenter
                val playbackQuality = c as PlayerConstants.PlaybackQuality
                // Every registered listener gets the same quality and player instance, in list
                // order.
                for (listener in presenter.player.listeners) {
                    listener.onPlaybackQualityChange(presenter.player.instance, playbackQuality)
                }
            }
        }
    }
}
