/*
 * Gson-mapped cart page reply; every field is null when missing from the JSON. The cart view model
 * accepts it only when status is "success". The presence of payment SDK data decides whether
 * paying is allowed, and its amount is sent again by the repository when making a payment.
 */
package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class ZomatoPayV3CartPageResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("header")
    @Expose
    val header: ZomatoPayV3HeaderData? = null,
    @SerializedName("cart_button")
    @Expose
    val cartButtonData: GenericCartButton.GenericCartButtonData? = null,
    @SerializedName("payment_sdk_data")
    @Expose
    val paymentSdkData: PaymentSdkData? = null,
    @SerializedName("ribbon_data")
    @Expose
    val ribbonData: RibbonData? = null,
    @SerializedName("top_sticky_snippet")
    @Expose
    val topStickySnippetData: SnippetResponseData? = null
) : Serializable {

    /**
     * A null value disables placeOrder and hides the pay button; a null amount makes the cart
     * count as empty.
     */
    data class PaymentSdkData(
        @SerializedName("amount")
        @Expose
        val amount: String? = null,
        @SerializedName("cart_buttons_data")
        @Expose
        val cartButtonsData: CartButtonsData? = null
    ) : Serializable

    /**
     * Nested flags for the cart buttons, read by callers of the response.
     */
    data class CartButtonsData(
        @SerializedName("should_hide_left_view")
        @Expose
        val shouldHideLeftView: Boolean? = null
    ) : Serializable

    /**
     * A null ribbon posts ribbonHiddenLiveData as true.
     */
    data class RibbonData(
        @SerializedName("header")
        @Expose
        val header: TextData? = null
    ) : Serializable
}
