package com.zomato.android.zmediakit.photos.photos.model

import android.content.Context

/**
 * The device's gallery, one per process, for the screens that offer its media.
 */
class GalleryMediaProvider private constructor(val context: Context?, val source: SelectMediaSource?) {

    companion object {
        @Volatile
        private var instance: GalleryMediaProvider? = null

        @JvmStatic
        fun getInstance(context: Context?, source: SelectMediaSource?): GalleryMediaProvider =
            instance ?: synchronized(this) {
                instance ?: GalleryMediaProvider(context?.applicationContext, source).also { instance = it }
            }
    }
}
