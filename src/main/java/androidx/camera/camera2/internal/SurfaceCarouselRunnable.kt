/*
 * Performs one of two posted tasks. Kind 0 releases a Surface and a SurfaceTexture, and any other
 * kind re-applies a PagerCarouselView's stored position to its view pager and then calls d on it.
 */
package androidx.camera.camera2.internal

import android.graphics.SurfaceTexture
import android.view.Surface
import com.application.zomato.eduikit.viewpager.PagerCarouselData
import com.application.zomato.eduikit.viewpager.PagerCarouselView

/** Releases a surface or restores a carousel position, selected by [kind]. */
public class SurfaceCarouselRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            else -> {
                val carouselView = argument as PagerCarouselView
                val isCircular = (target as PagerCarouselData).isCircular == true
                val carouselData = carouselView.carouselData
                // A circular carousel at position 0 jumps to its start position.
                if (isCircular && carouselData != null && carouselData.currentPos == 0) {
                    carouselView.viewPager?.f(carouselView.adapter?.getCircularStartPosition() ?: 0, false)
                    carouselView.carouselData?.currentPos = carouselView.adapter?.getCircularStartPosition() ?: 0
                } else {
                    carouselView.viewPager?.f(carouselView.carouselData?.currentPos ?: 0, false)
                }
                carouselView.viewPager?.d()
            }
        }
    }
}
