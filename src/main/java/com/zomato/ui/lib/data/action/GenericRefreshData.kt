package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GenericRefreshData(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("post_body")
    @Expose
    var postBody: String? = null,
    @SerializedName("data")
    @Expose
    var data: Any? = null
) : Serializable
