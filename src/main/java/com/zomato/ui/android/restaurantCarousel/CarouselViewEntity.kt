package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/**
 * One carousel entry: a "clickable_photo" with its photo or a "media" with its video.
 */
class CarouselViewEntity(
    val type: String? = null,
    val photo: ZPhotoDetails? = null,
    val video: NetworkVideoData? = null
) : Serializable {
    var isTracked: Boolean = false
}
