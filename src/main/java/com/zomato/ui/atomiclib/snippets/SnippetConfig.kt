package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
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
    val bgColor: ColorData? = null,
    @SerializedName("should_remove_offset")
    @Expose
    val shouldRemoveOffset: Boolean? = null,
    @SerializedName("should_add_offset")
    @Expose
    val shouldAddOffset: Boolean? = null,
    @SerializedName("top_radius")
    @Expose
    val topRadius: String? = null,
    @SerializedName("bottom_radius")
    @Expose
    val bottomradius: String? = null,
    @SerializedName("border")
    @Expose
    val border: Border? = null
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
