/*
 * Two stream helpers. One compresses a bitmap into memory and returns the bytes as a stream, with
 * quality defaulting to 100. The other opens a raw resource, falling back to ResourceUtils.context
 * when no context is given.
 */
package com.quavaren.webkit.webview.utils

import android.content.Context
import android.graphics.Bitmap
import com.zomato.commons.helpers.ResourceUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object CompressorUtils {

    fun compressToStream(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int = 100): InputStream {
        val output = ByteArrayOutputStream()
        bitmap.compress(format, quality, output)
        return ByteArrayInputStream(output.toByteArray())
    }

    fun openFontStream(resId: Int, context: Context?): InputStream =
        (context ?: ResourceUtils.context).resources.openRawResource(resId)
}
