/*
 * Gson model of the search setup, read from the fragment's search_config argument; autocomplete is
 * false unless enable_auto_complete sets it.
 */
package com.zomato.dining.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DiningSearchConfig(
    @SerializedName("enable_auto_complete")
    @Expose
    val enableAutoCompleteFlag: Boolean = false,
    @SerializedName("page_type")
    @Expose
    val pageType: String? = null
) : Serializable
