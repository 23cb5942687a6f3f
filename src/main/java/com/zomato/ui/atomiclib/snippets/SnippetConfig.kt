package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SnippetConfig(
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable

data class SnippetConfigSeparator(
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,
    @SerializedName("type")
    @Expose
    val snippetConfigSeparatorType: SnippetConfigSeparatorType? = null
) : Serializable

data class SnippetConfigSeparatorType(
    @SerializedName("type")
    @Expose
    val type: String? = null
) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
