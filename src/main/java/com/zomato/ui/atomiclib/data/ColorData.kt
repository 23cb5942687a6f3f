/*
 * Gson model for a colour in several forms: a type and tint, a hex string, a bucket token, and
 * three separate Double fields for alpha, transparency and opacity. Every field is optional.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorData(
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("tint")
    @Expose
    var tint: String? = null,
    @SerializedName("alpha")
    @Expose
    var alpha: Double? = null,
    @SerializedName("transparency")
    @Expose
    var transparency: Double? = null,
    @SerializedName("opacity")
    @Expose
    var opacity: Double? = null,
    @SerializedName("hex")
    @Expose
    var hex: String? = null,
    @SerializedName("bucket")
    @Expose
    var bucket: BucketData? = null
) : Serializable
