/*
 * Copies an ImageData, field by field, into a new instance.
 */
package com.zomato.ui.atomiclib.data.image

/**
 * The image a view shows, taken from the server's [ImageData].
 */
class ZImageData(data: ImageData) : ImageData(
    data.url, data.height, data.width, data.aspectRatio, data.bgColor, data.scaleType, data.alpha, data.clickAction
) {
    /**
     * Body properties and tracking fields are not constructor arguments, so they are copied here.
     * A new field added to ImageData needs a line here too.
     */
    init {
        encodedData = data.encodedData
        animationData = data.animationData
        border = data.border
        trackingDataList = data.trackingDataList
        isClickTrackingDisabled = data.isClickTrackingDisabled
    }

    companion object {
        /**
         * Returns null for null input.
         */
        @JvmStatic
        fun create(data: ImageData?): ZImageData? = data?.let { ZImageData(it) }
    }
}
