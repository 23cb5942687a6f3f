/*
 * Wraps another media data source and makes open fail when the reported length is larger than
 * maxBytes, sending an event first; every other call is passed to upstream except the response
 * headers.
 */
package com.application.zomato.eduikit.videoutils

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import com.application.edition.login.ui.fragment.PinkColorPalette

/**
 * A data source that fails to open when the content length reported by the
 * upstream source exceeds maxBytes.
 */
class SizeLimitedDataSource(
    val maxBytes: Long,
    val upstream: DataSource
) : DataSource by upstream {

    override fun open(dataSpec: DataSpec): Long {
        // Upstream is opened first because its return value is the only length checked, so an
        // unknown length (C.LENGTH_UNSET, -1) always passes.
        val contentLength = upstream.open(dataSpec)
        if (contentLength <= maxBytes) {
            return contentLength
        }
        PinkColorPalette.newEventBuilder(
            "video_downloading_canceled_for_breaching_size_limit",
            "eventName"
        ).apply {
            eventName = "video_downloading_canceled_for_breaching_size_limit"
            addProperty(
                "max_limit", maxBytes.toString()
            )
            addProperty(
                "content_length", contentLength.toString()
            )
        }.build().send()

        // Reached only when contentLength > maxBytes, e.g. 6000000 against 5242880.
        throw IllegalArgumentException(
            "Content size $contentLength exceeds maximum size $maxBytes bytes."
        )
    }

    /**
     * Always empty, so upstream response headers are not exposed.
     */
    override fun getResponseHeaders(): Map<String, List<String>> {
        return emptyMap()
    }

}
