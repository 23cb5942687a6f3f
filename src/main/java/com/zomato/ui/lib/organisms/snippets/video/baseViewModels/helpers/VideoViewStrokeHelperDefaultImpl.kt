package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData

/** Holds the border settings of the video item shown. */
class VideoViewStrokeHelperDefaultImpl {
    var strokeData: VideoViewStrokeData? = null
}
