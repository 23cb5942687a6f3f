package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class NativeActionData(
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("data")
    @Expose
    var data: Any? = null
) : Serializable
