/*
 * Contract for image chat bubbles: the image to show and a changeable flag for whether to download
 * it.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

interface ImageBubbleDataInterface {
    val imageData: ImageData?
    var shouldDownload: Boolean
}
