/*
 * Search bar settings from JSON; search_bar_on_bottom stays null when the field is absent.
 */
package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchBarConfig(
    @SerializedName("search_bar_on_bottom") val searchBarOnBottom: Boolean? = null
) : Serializable
