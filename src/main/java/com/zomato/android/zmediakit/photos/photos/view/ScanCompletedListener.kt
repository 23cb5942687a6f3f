/*
 * Logs each finished media scan under the CameraXPreview tag. The uri is not used, and path may be
 * null.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.media.MediaScannerConnection
import android.net.Uri
import com.zomato.ui.atomiclib.init.AtomicInitHolder

class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        AtomicInitHolder.log("CameraXPreview", "Media scan completed: $path")
    }
}
