/*
 * Gson-mapped transaction status reply; only payment_status "success" counts as paid, and any
 * other value, null included, is posted as the failure.
 */
package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZomatoPayV3PaymentStatusResponseWrapper(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,
    @SerializedName("payment_status")
    @Expose
    val paymentStatus: String? = null
) : Serializable
