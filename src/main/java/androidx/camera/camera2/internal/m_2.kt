/*
 * Runnable that picks one action on target by kind: adding m.h to the list b.a, a video capture
 * step, refreshing a carousel's keyline state through reflection, or starting a slide animation.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.camera.core.VideoCapture
import com.google.android.material.carousel.CarouselLayoutManager
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity

class m_2(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as t).also {
                it.b.a.add(it.m.h)
            }
            1 -> (target as VideoCapture).y()
            // s1 is the private refreshKeylineState, the one Runnable that the layout manager posts;
            // it is reached by reflection.
            2 -> CarouselLayoutManager::class.java.getDeclaredMethod("refreshKeylineState").apply { isAccessible = true }.invoke(target as CarouselLayoutManager)
            else -> (target as DetailedScratchCardActivity).also {
                val animation = it.slideUpDownAnimation
                // Nothing happens until the animation has been set; otherwise the view is made
                // visible right after its animation starts.
                if (animation != null) {
                    it.binding.animatedView?.startAnimation(animation)
                    it.binding.animatedView?.visibility = View.VISIBLE
                }
            }
        }
    }
}
