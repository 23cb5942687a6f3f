/*
 * One tag of a type-2 pill, read from the JSON keys id, title and is_selected. isSelected is a
 * mutable nullable Boolean, so it can be null, true or false.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PillSnippetType2Tag(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null
) : Serializable
