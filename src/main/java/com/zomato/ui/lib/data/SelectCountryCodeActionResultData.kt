package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SelectCountryCodeActionResultData(
    @SerializedName("country_id")
    @Expose
    val countryId: Int? = null
) : Serializable
