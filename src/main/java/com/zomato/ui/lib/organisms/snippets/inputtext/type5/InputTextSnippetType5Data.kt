/*
 * The model for an input text row, which Gson fills from the keys id and placeholder. Neither
 * field is required, and equality compares both.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class InputTextSnippetType5Data(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null
) : UniversalRvData, Serializable
