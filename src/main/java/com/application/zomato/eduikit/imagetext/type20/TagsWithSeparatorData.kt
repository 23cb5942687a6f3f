/*
 * Gson model for a row of tags and the text placed between them, read from the "tags" and
 * "separator" keys; both stay null when absent.
 */
package com.application.zomato.eduikit.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TagsWithSeparatorData(
    @SerializedName("tags")
    @Expose
    val tags: List<TagData>? = null,
    @SerializedName("separator")
    @Expose
    val separator: TextData? = null
) : Serializable
