package com.zomato.android.zmediakit.photos.photos

import com.zomato.android.zmediakit.photos.photos.model.MediaType

object MediaUtils {

    /** The media_type extra as a type; anything else is images. */
    @JvmStatic
    fun getMediaType(mediaType: String?): MediaType = when (mediaType) {
        "media_type_video" -> MediaType.VIDEOS
        "media_type_image_and_video" -> MediaType.IMAGES_AND_VIDEOS
        else -> MediaType.IMAGES
    }
}
