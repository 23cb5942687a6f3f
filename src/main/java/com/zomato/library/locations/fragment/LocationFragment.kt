package com.zomato.library.locations.fragment

import android.view.View
import android.widget.ImageView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ActivityResolver

// The location tab, with only the members its profile-image runnable uses; nothing opens it yet.
class LocationFragment : BaseLocationFragment() {

    fun getContentView(): View? = view

    // The config's padding values are dimension resources.
    fun loadImage(imageView: ImageView, imageData: ImageData?, config: LayoutConfigData) {
        imageView.setPadding(
            ResourceUtils.getDimensionPixelOffset(config.paddingStart),
            ResourceUtils.getDimensionPixelOffset(config.paddingTop),
            ResourceUtils.getDimensionPixelOffset(config.paddingEnd),
            ResourceUtils.getDimensionPixelOffset(config.paddingBottom)
        )
        ActivityResolver.setImageData(imageView, imageData, null)
    }
}
