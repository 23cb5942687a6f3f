/*
 * Holds an error text with two string ids read from snippet_id and input_field_id; as a data class
 * it compares equal when all three match.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToggleFormFieldType2ErrorState(
    @SerializedName("snippet_id")
    @Expose
    val snippetId: String? = null,
    @SerializedName("input_field_id")
    @Expose
    val inputFieldId: String? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: String? = null
) : Serializable
