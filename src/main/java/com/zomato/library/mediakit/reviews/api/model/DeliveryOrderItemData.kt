package com.zomato.library.mediakit.reviews.api.model

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DeliveryOrderItemData(val clickAction: ActionItemData? = null) : Serializable

data class CrystalDeliveryRatingClickActionData(val tabId: String? = null) : Serializable
