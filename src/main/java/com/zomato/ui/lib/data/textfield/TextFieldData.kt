/*
 * Describes a text field: an id, its current text, a placeholder and a maximum length, all
 * nullable. text is the only var, so it can be replaced after parsing while the other fields stay
 * fixed.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

open class TextFieldData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("text")
    @Expose
    var text: TextData? = null,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,
    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int? = null
) : IdentifiableData, Serializable
