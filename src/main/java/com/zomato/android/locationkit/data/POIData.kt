/*
 * One point of interest parsed from JSON by Gson. Every field is nullable with a null default, so
 * missing keys stay null. The property enititySubtitle maps to entity_subtitle, and Serializable
 * lets it travel inside a location.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class POIData(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("heuristics") val heuristics: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("distance_text") val distanceText: String? = null,
    @SerializedName("entity_title") val entityTitle: String? = null,
    @SerializedName("entity_subtitle") val enititySubtitle: String? = null
) : Serializable
