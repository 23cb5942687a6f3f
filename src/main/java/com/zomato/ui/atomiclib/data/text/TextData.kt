/*
 * Gson model for styled text: the string, colour, font, prefix and suffix icons, max lines,
 * alignment, background colour and a markdown flag stored as an Int.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Open and mutable, and not a data class, so copies must be made by hand.
 */
open class TextData(
    @SerializedName("text")
    @Expose
    var text: String? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null,
    @SerializedName("font")
    @Expose
    var font: TextSizeData? = null,
    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = null,
    @SerializedName("suffix_icon")
    @Expose
    var suffixIcon: IconData? = null,
    @SerializedName("max_lines")
    @Expose
    var maxLines: Int? = null,
    @SerializedName("alignment")
    @Expose
    var alignment: String? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("is_markdown")
    @Expose
    var isMarkdown: Int? = null
) : Serializable {
    /**
     * Builds plain text with every style field null.
     */
    constructor(text: String?) : this(text, null)
}
