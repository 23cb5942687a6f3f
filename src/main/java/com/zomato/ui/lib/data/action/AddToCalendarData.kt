package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddToCalendarData(
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subTitle: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("note") val note: String? = null
) : Serializable
