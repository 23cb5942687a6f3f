/*
 * Payload for an add-contact action: two id strings, read from name_id and phone_id.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddContactActionItemData(
    @SerializedName("name_id")
    @Expose
    val nameId: String? = null,
    @SerializedName("phone_id")
    @Expose
    val phoneId: String? = null
) : Serializable
