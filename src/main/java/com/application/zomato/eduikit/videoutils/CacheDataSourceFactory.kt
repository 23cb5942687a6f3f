/*
 * Builds media data sources that read through the shared video cache and fall back to a default
 * upstream source on a cache miss.
 */
package com.application.zomato.eduikit.videoutils

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import com.zomato.ui.lib.utils.VideoCacheUtils

class CacheDataSourceFactory(private val context: Context) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        val upstreamFactory = androidx.media3.datasource.ResolvingDataSource.Factory(DefaultDataSource.Factory(context), androidx.media3.exoplayer.CrashReportInitializer())
        return CacheDataSource.Factory().apply {
            // Throws if the shared cache is still null when a source is first requested.
            setCache(VideoCacheUtils.cache!!)
            setUpstreamDataSourceFactory(upstreamFactory)
        }.createDataSource()
    }
}
