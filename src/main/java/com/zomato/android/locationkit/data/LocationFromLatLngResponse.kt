/*
 * A response body parsed by Gson with a status, a location and address tags, each null when its
 * key is absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import com.zomato.library.locations.address.v2.models.AddressTag
import java.io.Serializable

class LocationFromLatLngResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("location") val location: ZomatoLocation? = null,
    @SerializedName("address_tags") val addressTags: List<AddressTag>? = null
) : Serializable
