/*
 * An interface for anything that exposes an optional IdentificationData, which wraps an id read
 * from the key id.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

interface IdentificationDataHolder {
    val identificationData: IdentificationData?
}

data class IdentificationData(
    @SerializedName("id")
    @Expose
    val id: String? = null
) : Serializable
