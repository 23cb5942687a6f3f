package androidx.media3.exoplayer.video.spherical

import androidx.mediarouter.media.MediaRouter
import androidx.room.n
import com.zomato.cartkit.genericcartV2.GenericCartFragment

/**
 * Argument order is b then a, unlike the other runnables.
 */
class g_2(@JvmField val b: Any?, @JvmField val a: Int) : java.lang.Runnable {
    override fun run() {
        when(a) {
            0 -> {
                val holder = b as i_2
                val surface = holder.h
                if (surface != null) {
                    // Listeners hear about the surface before it is released.
                    for (listener in holder.a) {
                        listener.c()
                    }
                }
                val surfaceTexture = holder.g
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Clearing both fields makes a repeat run do nothing.
                holder.g = null
                holder.h = null
                return
            }
            1 -> {
                (b as MediaRouter.c_2).b()
            }
            2 -> {
                val owner = b as n
                // Flag reset, j.d() and close run as one step for anyone holding owner.m.
                synchronized(owner.m) {
                    owner.h = false
                    owner.j.d()
                    val closeable = owner.i
                    if (closeable != null) {
                        closeable.close()
                    }
                }
            }
            else -> {
                var measuredHeight: Int = 0
                val cartFragment = b as GenericCartFragment
                val binding = cartFragment.binding
                if (binding != null) {
                    val view2 = binding.cartContentView
                    if (view2 != null) {
                        val previousFooterHeight = cartFragment.footerHeight
                        val footerRoot = binding.footer?.rootView
                        if (footerRoot != null) {
                            // Stays 0 when the footer is missing or not yet measured.
                            measuredHeight = footerRoot.measuredHeight
                        }
                        // Example: footer from 0 to 120 adds 120 to bottom padding; back to 0
                        // removes 120.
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
