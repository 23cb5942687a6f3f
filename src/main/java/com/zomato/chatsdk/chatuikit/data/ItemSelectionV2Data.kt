package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A selectable chat row with a quantity stepper.
 */
class ItemSelectionV2Data(
    @SerializedName("stepper_count")
    var stepperCount: Int = 0,
    @SerializedName("stepper_interval")
    val stepperInterval: Int? = null,
    @SerializedName("max_count")
    val maxCount: Int? = null,
    @SerializedName("max_quantity_breach_string")
    val maxQuantityBreachString: String? = null
) : UniversalRvData, Serializable
