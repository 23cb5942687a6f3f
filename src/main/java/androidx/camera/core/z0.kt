/*
 * Adapts one captured object to three callbacks, each casting a as needed: notifying an analytics
 * listener, padding an onboarding screen on all four sides from the insets, and draining newly
 * available images from a reader into a B0's store keyed by timestamp.
 */
package androidx.camera.core

import android.view.View
import androidx.camera.core.impl.ImageReaderProxy
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import com.application.zomato.gooutandroid.onboarding.OnboardingFragment

class z0(@JvmField val a: Any?) : ImageReaderProxy.OnImageAvailableListener, ListenerSet.Event<Any>, OnApplyWindowInsetsListener {
    override fun invoke(invoke: Any) {
        invoke as androidx.media3.exoplayer.analytics.b_2
        invoke.k(a as androidx.media3.exoplayer.analytics.b_2.a_2)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = a as OnboardingFragment
        val insets2 = insets.getInsets(7)
        fragment.getBinding().root.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom)
        return insets
    }

    override fun onImageAvailable(reader: ImageReaderProxy) {
        val imageReader = a as B0
        synchronized(imageReader.a) {
            // No images are taken once imageReader.d is set, and all the work happens under the
            // imageReader.a lock.
            if (!imageReader.d) {
                var acquired = 0
                var image: s0?
                // Acquire images until the reader is empty or its capacity is reached
                do {
                    image = try {
                        reader.f()
                    } catch (e: IllegalStateException) {
                        y0.a("MetadataImageReader")
                        null
                    }
                    if (image == null) {
                        // In a do-while, continue jumps to the condition, which a null image makes
                        // false, so this exits the loop.
                        continue
                    }
                    // The count caps one call at reader.c() images: with a cap of 4 and 6 images
                    // ready, four are stored and two stay in the reader.
                    acquired++
                    imageReader.i.put(image.Q1().timestamp, image)
                    imageReader.k()
                } while (image != null && acquired < reader.c())
            }
        }
    }
}
