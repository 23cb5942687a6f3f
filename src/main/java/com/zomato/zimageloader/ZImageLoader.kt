package com.zomato.zimageloader

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.zomato.commons.helpers.ResourceUtils

object ZImageLoader {

    /**
     * Only an image already in Glide's caches comes back; nothing is fetched. Blocks, so it must
     * not run on the main thread.
     */
    @JvmStatic
    fun getCachedBitmap(url: String): Bitmap? = try {
        Glide.with(ResourceUtils.context)
            .asBitmap()
            .load(url)
            .onlyRetrieveFromCache(true)
            .submit()
            .get()
    } catch (e: Exception) {
        null
    }
}
