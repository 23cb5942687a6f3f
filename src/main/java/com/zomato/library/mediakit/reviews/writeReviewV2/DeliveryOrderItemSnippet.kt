package com.zomato.library.mediakit.reviews.writeReviewV2

import android.content.Context
import android.widget.FrameLayout
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

/**
 * A delivery order row of the review page; a tap goes to [callback].
 */
class DeliveryOrderItemSnippet(context: Context, private val callback: DeliveryRatingCallback?) : FrameLayout(context) {

    interface DeliveryRatingCallback {
        fun onDeliveryOrderItemClicked(data: DeliveryOrderItemData)
    }

    var data: DeliveryOrderItemData? = null

    init {
        setOnClickListener { data?.let { callback?.onDeliveryOrderItemClicked(it) } }
    }
}
