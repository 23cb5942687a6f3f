/*
 * Opens share and view intents. shareWithImage decodes a Base64 image into a bitmap and hands it
 * to shareImage, which writes a PNG and shares its content URI. A null bitmap drops to plain-text
 * shareText. Every share path ends at startChooser, which wraps the intent in a chooser and starts
 * it through IntentUtils, so a missing handler is logged rather than thrown.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import com.application.edition.commons.crashlogger.CrashLogger
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.File
import java.io.FileOutputStream

object LegacyUtils {

    /**
     * Writes the bitmap as a PNG under filePath and shares it through the app's file provider, with the caller's
     * send intent (its text and type, if any) as the base. A null bitmap shares the text alone.
     */
    @JvmStatic
    fun shareImage(
        context: Context?,
        bitmap: Bitmap?,
        title: String,
        filePath: File,
        text: String,
        trackingData: List<TrackingData>?,
        sendIntent: Intent
    ) {
        // A null context ends the share without opening anything.
        context ?: return
        if (bitmap == null) {
            shareText(context, text, null, trackingData)
            return
        }
        try {
            // Creates the directory if it is absent; the file name is fixed, so each share
            // overwrites the previous image.
            filePath.mkdirs()
            val file = File(filePath, "share_image.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The authority is the package name plus ".fileprovider", and it has to match a
            // provider declared for the app; if it doesn't, getUriForFile throws and the catch
            // below logs it.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            sendIntent.type = "image/png"
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content URI.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startChooser(context, sendIntent, title)
        } catch (e: Exception) {
            // A failure while writing, getting the URI or opening the chooser is logged and the
            // share is dropped, with no fallback to text.
            CrashLogger.log(e)
        }
    }

    @JvmStatic
    fun shareText(context: Context?, text: String?, image: ImageData?, trackingData: List<TrackingData>?) {
        context ?: return
        // Sends the text as plain text; a null text is still put in as the extra.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startChooser(context, intent, "")
    }

    /**
     * An image carried as Base64 is shared as a file with the text; otherwise the text alone.
     */
    @JvmStatic
    fun shareWithImage(context: Context?, text: String?, image: ImageData?, trackingData: List<TrackingData>?) {
        // A null image or null encodedData gives a null bitmap, and so do bytes that BitmapFactory
        // can't decode; either way the share becomes text only.
        val bytes = image?.encodedData?.let { Base64.decode(it, Base64.DEFAULT) }
        val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val sendIntent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text)
        // Images go under "images" in the app's files directory; with a null context, shareImage
        // returns before any file is touched.
        shareImage(context, bitmap, "", File(context?.filesDir, "images"), text ?: "", trackingData, sendIntent)
    }

    @JvmStatic
    fun shareWithImageUrl(context: Context?, text: String?, imageUrl: String?, trackingData: List<TrackingData>?) {
        // Joins the text and a non-blank image URL on separate lines; when both are absent the
        // shared text is an empty string.
        shareText(context, listOfNotNull(text, imageUrl?.takeIf { it.isNotBlank() }).joinToString("\n"), null, trackingData)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?, title: String?, trackingData: List<TrackingData>?) {
        // A null or blank URL opens nothing; otherwise an app that handles ACTION_VIEW for the
        // parsed URI is started.
        if (url.isNullOrBlank()) return
        IntentUtils.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun startChooser(context: Context, intent: Intent, title: String) {
        // An empty title becomes null, so the chooser shows no title.
        val chooser = Intent.createChooser(intent, title.ifEmpty { null })
        // Starting an activity from a context that isn't an activity needs NEW_TASK, or
        // startActivity throws.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        IntentUtils.startActivitySafely(context, chooser)
    }
}
