package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LocationFromLatLngResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("location") val location: ZomatoLocation? = null
) : Serializable
