package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScrollToItemActionData(
    @SerializedName("id")
    @Expose
    val id: String? = null
) : Serializable
