package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveSnippetItemActionData(
    @SerializedName("snippet_ids")
    @Expose
    val snippetIds: List<String>? = null,
    @Transient
    val afterRemoveCallback: (() -> Unit)? = null
) : Serializable
