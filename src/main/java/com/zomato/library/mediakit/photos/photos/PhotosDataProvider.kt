package com.zomato.library.mediakit.photos.photos

import android.content.Context
import com.zomato.android.zmediakit.photos.photos.model.GalleryMediaProvider
import java.lang.ref.WeakReference

/**
 * Gives a page the gallery's media through [galleryMediaProvider], holding its context weakly.
 */
class PhotosDataProvider(
    val contextReference: WeakReference<Context?>,
    val galleryMediaProvider: GalleryMediaProvider
)
