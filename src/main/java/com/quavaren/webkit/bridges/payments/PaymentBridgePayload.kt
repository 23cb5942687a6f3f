/*
 * Holds the payment bridge parameters as Gson-mapped fields: a step string and a nested Data
 * object whose values are all nullable strings. Every property defaults to null, so a key missing
 * from the JSON leaves its field null rather than failing.
 */
package com.quavaren.webkit.bridges.payments

import com.quavaren.webkit.bridges.WebBridgeParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both properties are optional. A payload with neither step nor data still yields an instance,
 * with both fields null.
 */
data class PaymentBridgePayload(
    @Expose
    @SerializedName("step")
    val step: String? = null,
    @Expose
    @SerializedName("data")
    val data: Data? = null
) : WebBridgeParams {
    /**
     * Data implements Serializable. The JSON key payment_hash maps to the property paymentsHash,
     * and numeric-looking values such as amount arrive as strings.
     */
    data class Data(
        @Expose
        @SerializedName("service_type")
        val serviceType: String? = null,
        @Expose
        @SerializedName("additional_params")
        val additionalParams: String? = null,
        @Expose
        @SerializedName("amount")
        val amount: String? = null,
        @Expose
        @SerializedName("display_price")
        val displayPrice: String? = null,
        @Expose
        @SerializedName("membership_points_used")
        val membershipPointsUsed: String? = null,
        @Expose
        @SerializedName("order_id")
        val orderId: String? = null,
        @Expose
        @SerializedName("payment_hash")
        val paymentsHash: String? = null,
        @Expose
        @SerializedName("promo_data")
        val promoData: String? = null,
        @Expose
        @SerializedName("offer_id")
        val offerId: String? = null,
        @Expose
        @SerializedName("payments_config_params")
        val paymentsConfigParams: String? = null,
        @Expose
        @SerializedName("credits_used")
        val creditsUsed: String? = null,
        @Expose
        @SerializedName("payment_method_subtype")
        val paymentMethodSubtype: String? = null
    ) : Serializable
}
