package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenTableReservationPageData(
    @SerializedName("query_params") var queryParams: List<QueryParamItem>? = null,
    @SerializedName("header_data_v3") val trHeaderDataV3: Serializable? = null
) : Serializable
