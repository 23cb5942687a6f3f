/*
 * Input field row for a list: id, placeholder and current text.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * text is a var but takes part in equals and hashCode, so changing it changes the hash.
 */
data class InputTextDataType2(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("placeholder")
    @Expose
    val placeholder: String? = null,
    @SerializedName("text")
    @Expose
    var text: String? = null
) : UniversalRvData, Serializable
