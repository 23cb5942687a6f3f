package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class DeeplinkActionData(
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("request_code")
    @Expose
    var requestCode: Int? = null,
    @SerializedName("shimmer_type")
    @Expose
    var shimmerType: String? = null
) : Serializable
