/*
 * A gallery view whose click reporting lives in the companion. handleClick passes the view's
 * current data to its interaction and does nothing while no interaction is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CarouselGalleryView(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onCarouselGalleryClicked(data: UniversalRvData?)
    }

    var interaction: Interaction? = null
    var currentData: UniversalRvData? = null

    companion object {
        fun handleClick(view: CarouselGalleryView) = view.interaction?.onCarouselGalleryClicked(view.currentData)
    }
}
