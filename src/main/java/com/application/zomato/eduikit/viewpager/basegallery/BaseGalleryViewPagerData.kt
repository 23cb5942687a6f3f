/*
 * Pager state: an optional circular flag and a mutable current position starting at 0.
 */
package com.application.zomato.eduikit.viewpager.basegallery

class BaseGalleryViewPagerData(val isCircular: Boolean? = null, var currentPos: Int = 0)
