/*
 * Gson-mapped make-payment reply: the cart view model accepts only status "success", shows message
 * otherwise, and the repository keeps order_id.
 */
package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZomatoPayPlaceOrderResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null
) : Serializable
