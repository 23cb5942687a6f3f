/*
 * Forwards each selected pager position to the gallery fragment's updateTabSnippet.
 */
package com.zomato.dining.zGalleryV2.view

import androidx.viewpager2.widget.ViewPager2

class ZGalleryPageChangeCallback(private val fragment: ZGalleryV2Fragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.updateTabSnippet(position)
    }
}
