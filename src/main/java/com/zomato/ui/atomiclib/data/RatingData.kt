package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A star rating: the value that fills the stars, the tag text and subtitle beside them, and the
 * colours and size preset they are drawn with.
 */
data class RatingData(
    @SerializedName("value")
    @Expose
    val value: Double? = null,
    @SerializedName("tag_text")
    @Expose
    val tagText: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("should_underline")
    @Expose
    val shouldUnderline: Boolean? = null,
    @SerializedName("tag_size")
    @Expose
    val tagSize: String? = null,
    @SerializedName("tag_color")
    @Expose
    val tagColorData: ColorData? = null,
    @SerializedName("star_color")
    @Expose
    val starColor: ColorData? = null,
    @SerializedName("default_color")
    @Expose
    val defaultColor: ColorData? = null,
    @SerializedName("star_unfilled_color")
    @Expose
    val starUnfilledColor: ColorData? = null
) : Serializable
