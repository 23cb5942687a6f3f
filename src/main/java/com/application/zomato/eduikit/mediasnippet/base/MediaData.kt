package com.application.zomato.eduikit.mediasnippet.base

import com.quavaren.snippetregistrykt.protos.VolumeContainerPosition
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * One media item: a looping video over its thumbnail, or a plain image when there is no video.
 */
class MediaData(
    val videoData: MediaVideoData? = null,
    val imageData: ImageData? = null,
    val cornerRadius: Float? = null,
    val border: Border? = null
) : Serializable, UniversalRvData

class MediaVideoData(
    val url: String? = null,
    val aspectRatio: Float? = null,
    val thumbnailImage: ImageData? = null,
    val isMuted: Boolean? = null,
    val shouldHideAudioContainer: Boolean? = null,
    val volumeContainerPosition: VolumeContainerPosition? = null
) : Serializable
