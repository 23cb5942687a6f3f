/*
 * Abstract base holding an optional ViewPager, told which page position is shown.
 */
package com.application.zomato.eduikit.viewpager.basegallery

import androidx.viewpager.widget.ViewPager

abstract class BaseGalleryViewHelper(val viewPager: ViewPager?) {
    abstract fun onPageShown(position: Int)
}
