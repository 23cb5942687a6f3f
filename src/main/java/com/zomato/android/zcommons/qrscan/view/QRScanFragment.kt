package com.zomato.android.zcommons.qrscan.view

import androidx.camera.core.Camera
import androidx.fragment.app.Fragment

// The QR scan screen, with only the members its click listeners use: the bound camera (torch) and the
// handler that retries a failed scan request.
class QRScanFragment : Fragment() {

    var cameraBinding: Camera? = null

    var networkHandler: NetworkHandler? = null

    fun interface NetworkHandler {
        fun retry()
    }
}
