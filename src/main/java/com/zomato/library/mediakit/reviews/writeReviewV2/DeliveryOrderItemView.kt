/*
 * A frame view for a delivery order row that holds a settable Listener for taps on its item data.
 */
package com.zomato.library.mediakit.reviews.writeReviewV2

import android.content.Context
import android.widget.FrameLayout
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

class DeliveryOrderItemView(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onItemClicked(data: DeliveryOrderItemData)
    }

    var listener: Listener? = null
}
