/*
 * Gallery image type: ImageData with nothing added, so the gallery media's image lists deserialize
 * into it.
 */
package com.zomato.dining.zGalleryV2.data

import com.zomato.ui.atomiclib.data.image.ImageData

class ZGalleryImageData : ImageData()
