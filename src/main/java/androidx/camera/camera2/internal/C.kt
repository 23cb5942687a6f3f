/*
 * Runnable whose kind selects one of four jobs: reporting an updated use case to a
 * Camera2CameraImpl, removing a camera from a CameraRepository, notifying a DRM session listener
 * through a dispatcher, or fading in a view on a payment status fragment.
 */
package androidx.camera.camera2.internal

import android.widget.FrameLayout
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class C(val kind: Int, val target: Any, val data: Any)
    : Runnable {

    override fun run() {
        val data = data
        val target = target
        when (kind) {
            0 -> {
                data as UseCase
                val camera = target as Camera2CameraImpl
                camera.run {
                    o("Use case $data UPDATED")
                    // The use case's e() result combined with its hash code is passed, with its k,
                    // to camera.a.d, and z() runs after that.
                    data.e().run { this + data.hashCode() }.run {
                        camera.a.d(this, data.k)
                    }

                    this.z()
                }
            }

            1 -> {
                data as CameraInternal
                val repository = target as CameraRepository
                synchronized(repository.a) {
                    repository.c.remove(data)
                    // Only removing the last camera calls e.a(null) and clears e and d. Earlier
                    // removals leave both in place, and all of it happens under repository.a's
                    // lock.
                    if (repository.c.isEmpty()) {
                        repository.e!!.a(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }

            2 -> {
                data as DrmSessionEventListener
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                // The listener receives the dispatcher's a and b fields.
                data.l(dispatcher.a, dispatcher.b)
            }
            else -> {
                val fragment = target as ZPayDiningStatusFragment
                data as FrameLayout
                // Nothing happens unless the fragment is added and its activity is neither
                // finishing nor destroyed.
                fragment.run {
                    if (this.isAdded) this else null
                }?.run {
                    this.activity?.run {
                        if (!this.isFinishing && !this.isDestroyed) this else null
                    }
                }?.run {
                    // The fade lasts 500 ms. The view model is told as soon as the animation
                    // starts, not when it ends.
                    AnimatorUtil.fadeAnimator(data, 500L, true).start()
                    fragment.statusViewModel?.onAnimatedViewShown()
                }
            }
        }
    }
}
