/*
 * Serializable holder of a nullable post_body string read by Gson; it has the same field as
 * BaseWalletKitPageData but does not extend it.
 */
package com.zomato.walletkit.wallet.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoneySelectionBottomSheetData(
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null
) : Serializable
