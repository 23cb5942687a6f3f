/*
 * Frame holding one ViewPager, added at construction. onBackClicked only sets the frame to GONE,
 * so the pager and its pages stay attached and can be shown again.
 */
package com.zomato.restaurantkit.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

class ZMenuGallery @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewPager = ViewPager(context).also { addView(it) }

    /** The gallery's back button closes it. */
    fun onBackClicked() {
        visibility = GONE
    }
}
