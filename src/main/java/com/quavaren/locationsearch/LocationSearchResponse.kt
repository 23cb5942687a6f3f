/*
 * Gson models for the location search answer: a response holding an optional list of results, each
 * result with nullable id, title, subtitle and city key. Every field defaults to null, so a key
 * missing from the JSON stays null.
 */
package com.quavaren.locationsearch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationSearchResponse(
    @Expose
    @SerializedName("results")
    val results: List<LocationSearchResult>? = null
) : Serializable

data class LocationSearchResult(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("city_key")
    val cityKey: String? = null
) : Serializable
