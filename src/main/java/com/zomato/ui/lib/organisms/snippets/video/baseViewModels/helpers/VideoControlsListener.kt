package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** The page of a video item: it hears when the video ends and when full screen is asked for. */
interface VideoControlsListener {
    fun videoPlaybackEnded()
    fun onFullScreenClicked(video: BaseVideoData, info: PlaybackInfo)
}
