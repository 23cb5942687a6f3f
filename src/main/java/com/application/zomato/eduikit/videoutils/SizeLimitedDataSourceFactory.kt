/*
 * Produces data sources that each wrap a fresh upstream from defaultDataSourceFactory under the
 * same byte limit.
 */
package com.application.zomato.eduikit.videoutils

import androidx.media3.datasource.DataSource

class SizeLimitedDataSourceFactory(
    val defaultDataSourceFactory: DataSource.Factory,
    val maxBytes: Long
) : DataSource.Factory {
    override fun createDataSource(): DataSource {
        return SizeLimitedDataSource(
            maxBytes, defaultDataSourceFactory.createDataSource()
        )
    }
}
