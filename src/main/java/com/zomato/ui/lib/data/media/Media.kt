/*
 * Pairs a type string with an untyped payload, which Gson reads into generic maps, lists or
 * primitives.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Media(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("data")
    @Expose
    val mediaData: Any? = null
) : Serializable
