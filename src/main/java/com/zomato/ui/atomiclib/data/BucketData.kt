/*
 * Wraps a single optional colour token read from the JSON key token.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BucketData(
    @SerializedName("token")
    @Expose
    val token: ColorToken? = null
) : Serializable
