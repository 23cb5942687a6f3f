/*
 * Gson model of a restaurant's name and its locality, which is nested under "location". A key
 * missing from the JSON leaves its field null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RestaurantMetaData(
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("location")
    @Expose
    val location: Location? = null
) : Serializable {

    /**
     * Object under "location"; only "locality" is read from it.
     */
    class Location(
        @SerializedName("locality")
        @Expose
        val locality: String? = null
    ) : Serializable
}
