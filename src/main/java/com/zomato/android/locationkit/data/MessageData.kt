/*
 * Holds one optional message from the message key; @Expose keeps it when Gson filters by that
 * annotation.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MessageData(
    @SerializedName("message")
    @Expose
    val message: String? = null
) : Serializable
