package com.application.zomato.eduikit.youtubesnippet.type2

import com.application.zomato.eduikit.container.type1.ContainerSnippetDataType1
import com.quavaren.snippetregistrykt.protos.YouTubeData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A video's thumbnail, its channel image and the buttons shown beside them. */
data class YouTubeSnippetDataType2(
    val imageData: ImageData? = null,
    val channelImageData: ImageData? = null,
    val youTubeData: YouTubeData? = null,
    val containerData: ContainerSnippetDataType1? = null
) : UniversalRvData
