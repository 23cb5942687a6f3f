package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OpenGenericListingPageAction(
    @SerializedName("api_data") val apiCallActionData: ApiCallActionData? = null,
    @SerializedName("header") val headerData: TextData? = null,
    @SerializedName("bg_color") val bgColorData: ColorData? = null
) : Serializable
