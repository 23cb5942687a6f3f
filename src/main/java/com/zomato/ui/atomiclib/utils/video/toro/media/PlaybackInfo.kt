package com.zomato.ui.atomiclib.utils.video.toro.media

/** Where playback stands: the media item and the position in it (ms); -1 when nothing played yet. */
class PlaybackInfo(var resumeWindow: Int = -1, var resumePosition: Long = 0L) {
    val position: Long
        get() = resumePosition
}
