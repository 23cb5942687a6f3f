package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the search page of [pageType] (any, when blank) to refresh with the query params in [postBody]. */
class SearchRefreshData(
    @SerializedName("page_type")
    @Expose
    val pageType: String? = null,
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null
) : Serializable
