/*
 * Media kinds a picker can offer; unknown media_type extras map to IMAGES.
 */
package com.zomato.android.zmediakit.photos.photos.model

enum class MediaType {
    IMAGES,
    VIDEOS,
    IMAGES_AND_VIDEOS
}
