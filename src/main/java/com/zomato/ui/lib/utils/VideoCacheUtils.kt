/*
 * Creates one process-wide media cache of at most 100 MB in the app's cache directory, evicting
 * the least recently used data first.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

object VideoCacheUtils {

    private const val MAX_CACHE_BYTES = 100L * 1024 * 1024

    @JvmStatic
    var cache: Cache? = null
        private set

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        // Being synchronized and guarded, repeated calls keep the first cache; SimpleCache allows
        // only one instance per folder.
        if (cache != null) return
        val dir = File(context.cacheDir, "video_cache")
        cache = SimpleCache(dir, LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), StandaloneDatabaseProvider(context))
    }
}
