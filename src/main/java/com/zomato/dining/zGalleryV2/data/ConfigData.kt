/*
 * Gson model of the gallery page's title and subtitle text, both null when the response omits
 * them.
 */
package com.zomato.dining.zGalleryV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ConfigData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null
) : Serializable
