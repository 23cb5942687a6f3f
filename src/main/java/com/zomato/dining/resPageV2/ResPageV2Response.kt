package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class ResPageV2Response(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean? = null
) : Serializable
