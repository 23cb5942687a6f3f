/*
 * Runnable whose action is picked by a: 0 finishes a successful photo save, 1 forwards a window
 * layout value to a consumer, 2 reports batch upload progress, and any other value adds a provider
 * to a component set under that set's lock.
 */
package androidx.camera.core

import android.media.MediaScannerConnection
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import com.facebook.GraphRequestBatch
import com.google.firebase.inject.Provider
import com.zomato.android.zmediakit.photos.photos.view.ScanCompletedListener
import com.zomato.ui.atomiclib.init.AtomicInitHolder

class w0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val saver = b as ImageSaver
                val results = ImageCapture.h_2()
                results.a = c as Uri?

                val saveLocation = saver.e.a
                // A null URI, as sent for stream or file saves, falls back to the file configured
                // on the saver.
                val outputUri = results.a ?: Uri.fromFile(saveLocation.file)
                AtomicInitHolder.log("CameraXPreview", "Photo capture succeeded: $outputUri")

                // The MIME type is looked up from the file's extension, and the path is handed to
                // the media scanner so the new file gets indexed.
                val mimeTypes = arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(outputUri.toFile().extension))
                MediaScannerConnection.scanFile(
                    saveLocation.holder.context,
                    arrayOf(outputUri.toFile().absolutePath),
                    mimeTypes,
                    ScanCompletedListener()
                )
                val result = Pair(0, outputUri)
                // Observers of liveData receive a pair of 0 and the final URI.
                saveLocation.liveData.setValue(result)
            }
            1 -> {
                val windowInfoTracker = b as androidx.window.layout.o.c_2
                val layoutInfo = c as androidx.window.layout.u

                windowInfoTracker.c.accept(layoutInfo)
            }
            2 -> {
                val callback = b as GraphRequestBatch.OnProgressCallback
                val progressStream = c as com.facebook.n
                val requests = progressStream.a
                callback.onBatchProgress(requests, progressStream.b, progressStream.c)
            }
            else -> {
                val lazySet = b as com.google.firebase.components.p
                val registeredProvider = c as Provider<*>

                synchronized(lazySet) {
                    // While lazySet.b is null, providers are queued unresolved in a; once b
                    // exists, each arriving provider is resolved with get() and its value stored
                    // in b.
                    if (lazySet.b == null) {
                        lazySet.a.add(registeredProvider)
                    } else {
                        lazySet.b.add(registeredProvider.get())
                    }
                }
            }
        }
    }
}
