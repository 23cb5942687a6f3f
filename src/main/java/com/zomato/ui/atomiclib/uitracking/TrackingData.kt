package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrackingData(
    @SerializedName("table_name")
    @Expose
    val tableName: String? = null,
    @SerializedName("payload")
    @Expose
    val payload: String? = null,
    @SerializedName("event_names")
    @Expose
    val eventNames: Map<String, String>? = null
) : Serializable
