/*
 * Handles taps on delivery-order items in the write-review screen by inspecting the item's click
 * action data. A deeplink action opens its URL through Utils with the fragment's context. A
 * CrystalDeliveryRatingClickActionData is checked for a tab id, and any other action type is
 * ignored.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.DeliveryOrderItemSnippet
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zdatakit.utils.Utils

class DeliveryOrderClickListener(private val fragment: WriteReviewFragment) :
    DeliveryOrderItemSnippet.DeliveryRatingCallback {
    override fun onDeliveryOrderItemClicked(data: DeliveryOrderItemData) {
        // Items with no click action or no action data do nothing.
        data.clickAction?.actionData?.let { actionData ->
            when (actionData) {
                is DeeplinkActionData -> {
                    actionData.url?.let {
                        // An empty URL is treated like a missing one and skipped; context is
                        // force-unwrapped, so the fragment must be attached when a non-empty
                        // deeplink is tapped.
                        val deeplink = (if (it.length > 0) it else null) ?: return@let
                        Utils.openDeeplink(
                            fragment.context!!,
                            deeplink
                        )
                    }
                }
                is CrystalDeliveryRatingClickActionData -> {
                    val tabId = actionData.tabId
                    if (tabId != null && (if (tabId.length > 0) tabId else null) != null && fragment.activity != null) {
                        throw NullPointerException()
                    }
                }
            }
        }
    }

}
