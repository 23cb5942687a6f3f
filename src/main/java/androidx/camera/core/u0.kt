/*
 * Runnable whose action is picked by a. Case 0 moves a temporary image file to the destination in
 * the saver's options: a content resolver insert when collection, resolver and values are all set,
 * otherwise an output stream, otherwise a target file reached by rename. The temporary file is
 * then deleted, and the outcome is reported once, as an error through saver.c or as success posted
 * to saver.d. Any other a logs a map event and moves a location map.
 */
package androidx.camera.core

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import java.io.File
import java.io.IOException
import java.util.concurrent.RejectedExecutionException

class u0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val saver = b as ImageSaver
                val options = saver.c
                val imageSave = c as File
                // These locals collect the outcome, and a saveError still null after the try block
                // means success.
                var exception: Exception? = null
                var outputUri: Uri? = null
                var saveError: ImageSaver.SaveError? = null
                var errorMessage: String? = null
                try {
                    val collection = options.c
                    val resolver = options.b
                    val initialValues = options.d
                    if (collection != null && resolver != null && initialValues != null) {
                        // Save through the content resolver
                        try {
                            val values = ContentValues(initialValues)
                            // The is_pending column exists in MediaStore only from API 29, so
                            // older versions insert without it.
                            if (Build.VERSION.SDK_INT >= 29) {
                                values.put("is_pending", 1)
                            }
                            val uri = resolver.insert(collection, values)
                            // Example: insert returns null, so saveError becomes FILE_IO_FAILED
                            // with "Failed to insert URI.", outputUri stays null and nothing is
                            // written.
                            if (uri == null) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                errorMessage = "Failed to insert URI."
                            } else {
                                if (!saver.b(imageSave, uri)) {
                                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                    errorMessage = "Failed to save to URI."
                                }
                                // saver.d(uri) runs and outputUri is set even after a failed
                                // write, but the error is still reported below because saveError
                                // is checked first.
                                saver.d(uri)
                                outputUri = uri
                            }
                        } catch (e: IOException) {
                            exception = e
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED
                            errorMessage = "Failed to write destination file."
                        } catch (e: IllegalArgumentException) {
                            exception = e
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED
                            errorMessage = "Failed to write destination file."
                        }
                    } else {
                        try {
                            val stream = options.e
                            if (stream != null) {
                                ImageSaver.a(imageSave, stream)
                            } else {
                                // If neither a stream nor a file is set, nothing is written and
                                // the result counts as success with a null URI.
                                val f = options.a
                                if (f != null) {
                                    // An existing destination file is removed before the temporary
                                    // file is renamed onto that path.
                                    if (f.exists()) {
                                        f.delete()
                                    }
                                    if (!imageSave.renameTo(f)) {
                                        saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                        errorMessage = "Failed to rename file."
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            exception = e
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED
                            errorMessage = "Failed to write destination file."
                        } catch (e: IllegalArgumentException) {
                            exception = e
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED
                            errorMessage = "Failed to write destination file."
                        }
                    }
                } finally {
                    // Runs on every path, including exceptions other than the two caught, so the
                    // temporary file is removed whatever the outcome.
                    imageSave.delete()
                }
                if (saveError != null) {
                    saver.c(saveError, errorMessage, exception)
                } else {
                    try {
                        // Success is delivered as w0 case 0 on saver.d with outputUri, which is
                        // null for the stream and file routes; a rejected executor is only logged
                        // under the ImageSaver tag.
                        saver.d.execute(w0(0, saver, outputUri))
                    } catch (e: RejectedExecutionException) {
                        y0.b("ImageSaver")
                    }
                }
            }
            else -> {
                val latLng = b as ZLatLng
                val fragment = c as LocationMapFragment
                // Latitude and longitude are logged as strings before the map is moved to the same
                // point.
                LocationTrackerImpl.trackEvent(
                    "show_current_location_observer_move",
                    latLng.latitude.toString(),
                    latLng.longitude.toString()
                )
                fragment.moveMapTo(latLng)
            }
        }
    }
}
