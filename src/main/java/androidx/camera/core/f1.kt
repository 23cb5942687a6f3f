/*
 * Runnable with three actions: code 0 clears VideoCapture.z and calls z then k when a() is
 * non-null, code 1 calls an optional lambda, and any other code posts -1 to an audio player's
 * state.
 */
package androidx.camera.core

import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel

class f1(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val videoCapture = target as VideoCapture
                videoCapture.z = null
                if (videoCapture.a() != null) {
                    videoCapture.z(videoCapture.c(), videoCapture.g)
                    videoCapture.k()
                }
            }
            // A null target does nothing.
            1 -> (target as (() -> Unit)?)?.invoke()
            else -> (target as AudioPlayerViewModel).state.postValue(-1)
        }
    }
}
