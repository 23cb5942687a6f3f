/*
 * Font weight and size, both strings, read from the keys weight and size.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextSizeData(
    @SerializedName("weight")
    @Expose
    val weight: String? = null,
    @SerializedName("size")
    @Expose
    val size: String? = null
) : Serializable
