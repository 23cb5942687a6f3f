/*
 * A review tag that Gson reads from "id" and "text"; either may be absent, leaving null.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReviewTagItemData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null
) : Serializable
