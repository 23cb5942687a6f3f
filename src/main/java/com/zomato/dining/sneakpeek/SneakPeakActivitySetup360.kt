/*
 * Panorama360ImageTarget receives the Glide bitmap and, unless the activity is finishing or
 * destroyed, calls setup360, which runs inside lifecycleScope. setup360 builds a spherical
 * panorama from the bitmap and hands the configured pitch and yaw, each 0f when absent, to the
 * camera taken from panoramaView. It then installs the panorama with i0 and finally calls
 * panorama.L.X with those angles, the camera's E() value and false.
 */
package com.zomato.dining.sneakpeek

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch

fun SneakPeakActivity.setup360(image3D: Bitmap) {
    lifecycleScope.launch {
        val imageData = initModel?.data?.dining360ImageData
        val panorama = createSphericalPanorama(image3D)

        // Apply the configured pitch and yaw to the current camera and keep its field of view
        var fov = 0f
        // fov stays 0f when panoramaView or m() is null, and X then receives 0f. p must be
        // non-null here, because the !! operator throws otherwise.
        panoramaView?.let { manager ->
            manager.p!!.m()?.let { camera ->
                camera.q0(imageData?.panoramaConfigData?.pitch ?: 0f)
                camera.e0(imageData?.panoramaConfigData?.yaw ?: 0f)
                fov = camera.E()
            }
        }

        panoramaView?.i0(panorama)
        panorama.L.X(
            imageData?.panoramaConfigData?.pitch ?: 0f,
            imageData?.panoramaConfigData?.yaw ?: 0f,
            fov,
            false
        )
    }
}

class Panorama360ImageTarget(private val activity: SneakPeakActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.setup360(resource)
    }

    /**
     * Nothing is held from the bitmap outside setup360, so clearing has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
