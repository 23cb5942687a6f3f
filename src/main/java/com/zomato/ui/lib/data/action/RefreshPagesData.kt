package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class RefreshPagesData(
    @SerializedName("type")
    @Expose
    var refreshPageType: String? = null,
    @SerializedName("data")
    @Expose
    var refreshPageData: Any? = null
) : Serializable
