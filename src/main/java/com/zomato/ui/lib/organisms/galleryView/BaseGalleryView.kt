/*
 * A FrameLayout that wraps one ViewPager. runPostedUpdate requests a new layout; the two static
 * helpers refresh the pager's adapter or re-select its current page on the view passed in.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.content.Context
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

class BaseGalleryView(context: Context) : FrameLayout(context) {

    val viewPager = ViewPager(context).also { addView(it) }

    fun runPostedUpdate() {
        viewPager.requestLayout()
    }

    companion object {
        @JvmStatic
        fun runDelayedAction(view: BaseGalleryView) {
            // With no adapter set, the ?. call makes this do nothing.
            view.viewPager.adapter?.notifyDataSetChanged()
        }

        @JvmStatic
        fun runPostedAction(view: BaseGalleryView) {
            // Re-selects the current index without smooth scrolling, so the shown page does not
            // change.
            view.viewPager.setCurrentItem(view.viewPager.currentItem, false)
        }
    }
}
