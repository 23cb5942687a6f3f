package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OpenTabActionData(
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null
) : Serializable
