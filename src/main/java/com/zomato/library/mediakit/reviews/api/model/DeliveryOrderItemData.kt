/*
 * Two serializable value holders: a list item carrying an optional tap action, and click data
 * naming an optional tab.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class DeliveryOrderItemData(val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

data class CrystalDeliveryRatingClickActionData(val tabId: String? = null) : Serializable
