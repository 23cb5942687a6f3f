package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenTableReservationPageData(
    @SerializedName("query_params") val queryParams: List<QueryParam>? = null,
    @SerializedName("header_data_v3") val trHeaderDataV3: Serializable? = null
) : Serializable {
    data class QueryParam(
        @SerializedName("key") val key: String? = null,
        @SerializedName("value") val value: String? = null
    ) : Serializable
}
