/*
 * A saved address parsed from JSON. Its id and coordinates are primitives that default to 0 and
 * 0.0 when absent, and it is Serializable.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserAddress(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("display_address") val displayAddress: String? = null,
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0
) : Serializable
