/*
 * Gson models for the two cart calls; every field is nullable and stays null when its key is
 * absent.
 */
package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A non-null amount here is what lets addMoney proceed.
 */
data class ZWalletCartResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("balance_text")
    @Expose
    val balanceText: String? = null,
    @SerializedName("button_text")
    @Expose
    val buttonText: String? = null,
    @SerializedName("amount")
    @Expose
    val amount: String? = null
) : Serializable

/**
 * Add-money answer: only a "success" status lets payment start with sdkData; any other status
 * shows message if there is one.
 */
data class ZWalletAddMoneyResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,
    @SerializedName("sdk_data")
    @Expose
    val sdkData: String? = null
) : Serializable
