/*
 * Runnable reporting a failed video capture: it sets g on videoCapture.b to false, logs the
 * cause's message and a wrapping exception through MediaKitInit, then passes Pair(1, null) to the
 * save consumer's result.
 */
package androidx.camera.core

import com.zomato.android.zmediakit.init.MediaKitInit

class i1(val owner: VideoCapture.d_2, val code: Int, val message: String, val cause: Exception?) : Runnable {
    override fun run() {
        val videoCapture = owner.b

        videoCapture.b.g.set(false)
        val saveConsumer = videoCapture.a
        MediaKitInit.communicator.logError(
            androidx.compose.foundation.text.input.k_2.a("Video capture failed: ", cause?.message),
            Exception(message, cause)
        )
        val result = Pair(1, null)
        saveConsumer.result.i(result)
    }
}
