/*
 * Gson model of a gift card claim answer with status and message, each null when its key is
 * absent; being Serializable, it can go into a Bundle.
 */
package com.zomato.walletkit.giftCard.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCardClaimResponseData(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null
) : Serializable
