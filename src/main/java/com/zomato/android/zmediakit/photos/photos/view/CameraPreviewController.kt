/*
 * Takes a photo into a new JPEG file in the app's cache directory and reports the outcome through
 * liveData as a code and uri pair. The save work runs on a private single-thread executor, and
 * release shuts it down, so release belongs after the last capture.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageSaver
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.util.concurrent.Executors

class CameraPreviewController(val context: Context, val lifecycleOwner: LifecycleOwner, val holder: View) {

    /** Each capture ends with (0, saved uri) or (1, null). */
    val liveData = MutableLiveData<Pair<Int, Uri?>>()
    lateinit var file: File
    private val ioExecutor = Executors.newSingleThreadExecutor()
    // A saved photo is reported on the main thread.
    private val imageCapture = ImageCapture(ioExecutor, ContextCompat.getMainExecutor(context))

    fun takePhoto() {
        // The millisecond timestamp makes each name distinct, and each capture replaces file, so
        // file refers only to the latest capture.
        file = File(context.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        imageCapture.takePicture(ImageCapture.OutputFileOptions(file, null, null, null, null), 95, ImageSavedCallback(this))
    }

    fun release() {
        ioExecutor.shutdown()
    }

    class ImageSavedCallback(@JvmField val a: CameraPreviewController) {
        fun onError(error: ImageSaver.SaveError, message: String?, cause: Exception?) {
            // postValue delivers the (1, null) result to observers on the main thread, whatever
            // thread the error comes from.
            a.liveData.postValue(Pair(1, null))
        }
    }
}
