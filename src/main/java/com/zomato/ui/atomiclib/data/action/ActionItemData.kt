package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ActionItemData(
    @SerializedName("type")
    @Expose
    var actionType: String? = null,
    @SerializedName("data")
    @Expose
    var actionData: Any? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null
) : Serializable
