/*
 * Runs one of four actions picked by a, each working on b. Case 0 tears down a
 * SphericalGLSurfaceView's video surface through reflection. Case 1 calls b() on a
 * MediaRouter.c_2. Case 2 resets an InvalidationTracker's state while holding its lock. Any other
 * value moves a cart fragment's content padding to follow the footer's measured height.
 */
package androidx.media3.exoplayer.video.spherical

import androidx.mediarouter.media.MediaRouter
import androidx.room.InvalidationTracker
import com.zomato.cartkit.genericcartV2.GenericCartFragment

class g_2(@JvmField val b: Any?, @JvmField val a: Int) : java.lang.Runnable {
    override fun run() {
        when(a) {
            0 -> {
                // SphericalGLSurfaceView keeps its surface, texture and listeners private: reached by
                // reflection.
                val holder = b as SphericalGLSurfaceView
                // Each call looks the field up again; a name the class lacks throws
                // NoSuchFieldException.
                fun field(name: String) = SphericalGLSurfaceView::class.java.getDeclaredField(name).apply { isAccessible = true }
                val surface = field("surface").get(holder) as android.view.Surface?
                if (surface != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (listener in field("videoSurfaceListeners").get(holder) as List<SphericalGLSurfaceView.VideoSurfaceListener>) {
                        // Listeners hear about the destruction while the surface is still
                        // unreleased, before the texture and surface are freed below.
                        listener.onVideoSurfaceDestroyed(surface)
                    }
                }
                val surfaceTexture = field("surfaceTexture").get(holder) as android.graphics.SurfaceTexture?
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Clearing both fields means a later run finds nulls and skips the listener calls
                // and releases.
                field("surfaceTexture").set(holder, null)
                field("surface").set(holder, null)
                return
            }
            1 -> {
                (b as MediaRouter.c_2).b()
            }
            2 -> {
                // InvalidationTracker's lock, flag, table tracker and statement are private in Room:
                // reached by reflection.
                val owner = b as InvalidationTracker
                fun field(name: String) = InvalidationTracker::class.java.getDeclaredField(name).apply { isAccessible = true }
                // Flag reset, the trigger reset and close run as one step for anyone holding the tracker's lock.
                synchronized(field("trackerLock").get(owner)) {
                    field("initialized").setBoolean(owner, false)
                    // getMethod finds only public methods, so resetTriggerState must be public on
                    // the tracker's runtime class or this throws NoSuchMethodException.
                    field("observedTableTracker").get(owner).let { it.javaClass.getMethod("resetTriggerState").invoke(it) }
                    val closeable = field("cleanupStatement").get(owner) as java.io.Closeable?
                    if (closeable != null) {
                        closeable.close()
                    }
                }
            }
            else -> {
                // This stays 0 when the footer is absent, so the padding then drops by the whole
                // previous footer height.
                var measuredHeight: Int = 0
                val cartFragment = b as GenericCartFragment
                val binding = cartFragment.binding
                if (binding != null) {
                    val view2 = binding.cartContentView
                    if (view2 != null) {
                        // The old height is read before it is overwritten. For example, bottom
                        // padding 40 with an old footer of 100 and a new one of 150 becomes 40 +
                        // 150 - 100 = 90.
                        val previousFooterHeight = cartFragment.footerHeight
                        val footerRoot = binding.footer?.rootView
                        if (footerRoot != null) {
                            measuredHeight = footerRoot.measuredHeight
                        }
                        // Storing the new height makes the next run measure its change from this
                        // value, so repeated runs never add the same footer twice.
                        cartFragment.footerHeight = measuredHeight

                        // Shift the bottom padding by the change in footer height.
                        view2.setPadding(
                            view2.paddingStart
                            , view2.paddingTop
                            , view2.paddingEnd
                            , view2.paddingBottom + cartFragment.footerHeight - previousFooterHeight)
                    }
                }
            }
        }
    }
}
