/*
 * Hands out ExoPlayer instances from a process-wide pool, reusing an idle player before building a
 * new one and recording each handed-out player in busyPlayers. New players read media through the
 * cache-backed factory wrapped in a maxCacheBytes size limit, and nothing is returned once the
 * pool is full.
 */
package com.application.zomato.eduikit.videoutils.exoplayerpool

import android.os.Build
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultAllocator
import com.application.edition.login.ui.fragment.PinkColorPalette
import com.application.zomato.eduikit.videoutils.CacheDataSourceFactory
import com.application.zomato.eduikit.videoutils.SizeLimitedDataSourceFactory
import com.application.zomato.gooutandroid.DistrictApp

object ExoPlayerPool {

    val idlePlayers = arrayListOf<ExoPlayer>()
    val busyPlayers = arrayListOf<ExoPlayer>()
    /**
     * Starts at 0, so with both lists empty the full-pool check matches and acquirePlayer returns
     * null until this is raised.
     */
    var poolLimit = 0

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; a media open reporting more fails.
     */
    var maxCacheBytes = 5 * 1024 * 1024L

    /**
     * Must be set before the first player is built, or reading it throws.
     */
    lateinit var context: DistrictApp

    fun acquirePlayer(): ExoPlayer? {
        // Android 9 (API 28) and lower get no pooled player.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            null
        } else {
            // Full means no idle player and a combined count equal to poolLimit, e.g. limit 3 with
            // 3 busy.
            if (idlePlayers.isEmpty() && idlePlayers.size + busyPlayers.size == poolLimit) {
                PinkColorPalette.newEventBuilder(
                    "DT_EXOPLAYER_POOL_LIMIT_REACHED",
                    "eventName"
                ).apply {
                    eventName = "DT_EXOPLAYER_POOL_LIMIT_REACHED"
                }.build().send()
                return null
            }
            if (idlePlayers.isEmpty()) {
                val loadControl = (DefaultLoadControl.Builder()).apply {
                    setAllocator(
                        DefaultAllocator(
                            true, C.DEFAULT_BUFFER_SEGMENT_SIZE
                        )
                    )
                    setTargetBufferBytes(
                        3145728
                    )
                    // At least 2 s and at most 30 s of media are buffered; playback starts after 1
                    // s, or after 2 s following a rebuffer.
                    setBufferDurationsMs(
                        2000,
                        30000,
                        1000,
                        2000
                    )
                }.build()



                val player = ExoPlayer.Builder(context)
                    .setLoadControl(loadControl)
                    .setMediaSourceFactory(
                        DefaultMediaSourceFactory(
                            SizeLimitedDataSourceFactory(
                                CacheDataSourceFactory(context),
                                maxCacheBytes
                            )
                        )
                    ).build()
                busyPlayers.add(player)
                return player
            } else {
                // The last player in the idle list is reused and moved to busyPlayers.
                val player = idlePlayers.last()
                idlePlayers.remove(player)
                busyPlayers.add(player)
                return player
            }
        }
    }
}
