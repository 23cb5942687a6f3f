/*
 * Runnable whose kind picks one of two jobs, with target and data cast to the types that branch
 * expects. Kind 0 hands a list to a Camera2CameraImpl's y and then calls k on its f. Any other
 * kind restores a gallery pager's position.
 */
package androidx.camera.camera2.internal

import com.application.zomato.eduikit.viewpager.basegallery.BaseGalleryViewPagerData
import com.application.zomato.eduikit.viewpager.basegallery.BaseGalleryViewPagerHolder

class B(val kind: Int, val target: Any, val data: Any)
    : Runnable {

    override fun run() {
        val data = data
        when (kind) {
            0 -> {
                data as ArrayList<Any>
                val target = target as Camera2CameraImpl
                val f = target.f
                try {
                    target.y(data)
                } finally {
                    f.k()
                }
            }

            else -> {
                data as BaseGalleryViewPagerHolder
                val target = target as BaseGalleryViewPagerData
                var circular = target.isCircular == true
                // A circular gallery at position 0 jumps to the adapter's start position.
                if (circular
                        && data.pagerData?.currentPos == 0) {
                    val viewPager = data.viewPager
                    if (viewPager != null) {
                        val adapter = data.adapter
                        // With no adapter the pager falls back to item 0, and false switches pages
                        // without a smooth scroll.
                        viewPager.setCurrentItem(if (adapter != null) adapter.circularStartPosition() else 0, false)
                    }
                    // The stored currentPos gets the same start position, so the saved state
                    // matches what the pager shows.
                    data.pagerData?.run {
                        val adapter = data.adapter
                        currentPos = if (adapter != null) adapter.circularStartPosition() else 0
                    }
                } else {
                    val viewPager = data.viewPager
                    val position = data.pagerData
                    // Non-circular pagers, and circular ones not at 0, return to the saved
                    // position, or to 0 when there is no pager data.
                    viewPager?.setCurrentItem(position?.currentPos ?: 0, false)
                }
            }
        }
    }
}
