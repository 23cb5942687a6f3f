/*
 * Runnable with two actions. Code 0 finishes a successful capture: it sets g to false, picks the
 * saved Uri, logs it, asks MediaScannerConnection to index the file with a MIME type taken from
 * its extension, and delivers Pair(0, uri). Any other code scrolls a form bottom sheet's list to
 * the row holding the given view, after 250 ms, and only while the sheet is added and its activity
 * is neither finishing nor destroyed.
 */
package androidx.camera.core

import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.ScrollToPositionRunnable
import com.zomato.android.zmediakit.photos.photos.view.ScanCompletedListener
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class j1(val type: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val videoCapture = (target as VideoCapture.d_2).b
                val videoCapture2 = argument as VideoCapture.c_2

                videoCapture.b.g.set(false)
                val outputFileResults = androidx.camera.view.video.c_2(videoCapture2.a)
                val saveConsumer = videoCapture.a
                // When the results carry no Uri, the consumer's outputFile is used instead.
                val savedUri = outputFileResults.a ?: Uri.fromFile(saveConsumer.outputFile)

                AtomicInitHolder.log("CameraXPreview", "Video capture succeeded: $savedUri")
                // toFile() throws IllegalArgumentException for a Uri without a file scheme; an
                // unknown extension gives a null MIME type. Example: "clip.mp4" gives "mp4", which
                // maps to "video/mp4".
                val mimeTypes = arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(savedUri.toFile().extension))
                MediaScannerConnection.scanFile(
                    saveConsumer.host.context, arrayOf(savedUri.toFile().absolutePath),
                    mimeTypes,
                    ScanCompletedListener()
                )
                val result = Pair(0, savedUri)
                saveConsumer.result.i(result)
            }
            else -> {
                val bottomSheet = target as GenericFormBottomSheet
                // A sheet that is not added yields no activity, so the scroll is skipped.
                val scrollView = (if (bottomSheet.isAdded) bottomSheet else null)?.activity
                val validActivity = scrollView?.takeIf { !it.isFinishing && !it.isDestroyed }
                if (validActivity != null) {
                    val layoutManager = bottomSheet.recyclerView.layoutManager
                    // Only SpanLayoutConfigGridLayoutManager is asked for the position; any other
                    // manager gives -1, which skips the scroll.
                    val position = if (layoutManager is SpanLayoutConfigGridLayoutManager) {
                        layoutManager.getPosition(argument as View)
                    } else {
                        -1
                    }
                    if (position >= 0) {
                        // The scroll runs 250 ms later through ScrollToPositionRunnable rather
                        // than at once.
                        bottomSheet.recyclerView.postDelayed(ScrollToPositionRunnable(bottomSheet, position), 250L)
                    }
                }
            }
        }
    }
}
