/*
 * Carries a unit price and a prefix string from JSON; as a data class, two instances with equal
 * fields compare equal.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatePriceActionData(
    @SerializedName("unit_price")
    @Expose
    val unitPrice: Double? = null,
    @SerializedName("prefix_text")
    @Expose
    val prefixText: String? = null
) : Serializable
