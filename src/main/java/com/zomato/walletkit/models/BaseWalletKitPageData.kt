/*
 * Open Serializable base holding post_body, which Gson reads and leaves null when the key is
 * absent; subclasses inherit the field.
 */
package com.zomato.walletkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseWalletKitPageData(
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null
) : Serializable
