/*
 * Mutable serializable carousel state with public fields for Java callers: entries, counts,
 * positions, playback flags and header parts. isGrouped starts true and every other flag starts
 * false.
 */
package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner
import java.io.Serializable

class RestaurantCarouselData : Serializable {
    @JvmField var brandData: BrandDataHolder? = null
    @JvmField var fallbackUrl: String? = null
    @JvmField var isGrouped: Boolean = true
    @JvmField var photoCount: Int = 0
    @JvmField var items: List<CarouselViewEntity>? = null
    @JvmField var resId: Int = 0
    @JvmField var source: String? = null
    @JvmField var autoPlay: Boolean = false
    @JvmField var showControls: Boolean = false
    @JvmField var loop: Boolean = false
    /**
     * Typed as HashMap, which is Serializable, unlike the Map interface.
     */
    @JvmField var extras: HashMap<String, String>? = null
    @JvmField var currentPosition: Int = 0
    @JvmField var startIndex: Int = 0
    @JvmField var singleItem: Boolean = false
    @JvmField var showOverlay: Boolean = false
    @JvmField var headerBanner: FakeReviewsHeaderBanner? = null
    @JvmField var imageUrl: String? = null
    @JvmField var title: TextData? = null
    @JvmField var subtitle: TextData? = null
}
