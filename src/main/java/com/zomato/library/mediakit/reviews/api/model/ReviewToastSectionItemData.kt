/*
 * Gson model for a review toast section that carries only an optional background colour.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class ReviewToastSectionItemData(
    @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
