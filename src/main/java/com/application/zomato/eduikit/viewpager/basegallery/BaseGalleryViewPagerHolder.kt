package com.application.zomato.eduikit.viewpager.basegallery

import androidx.camera.camera2.internal.B
import androidx.viewpager.widget.ViewPager

class BaseGalleryViewPagerHolder(val viewPager: ViewPager?, val adapter: Adapter?) {

    interface Adapter {
        fun circularStartPosition(): Int
    }

    var pagerData: BaseGalleryViewPagerData? = null

    fun bind(data: BaseGalleryViewPagerData) {
        pagerData = data
        // The page is restored once the pager has laid out its pages.
        viewPager?.post(B(1, data, this))
    }
}
