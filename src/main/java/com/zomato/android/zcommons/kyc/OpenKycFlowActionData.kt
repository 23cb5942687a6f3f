/*
 * Gson payload for opening a KYC flow: the flow type and its post body as raw strings, null when
 * absent.
 */
package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenKycFlowActionData(
    @SerializedName("flow_type")
    @Expose
    val flowType: String? = null,
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null
) : Serializable
