package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

class ZTextData(
    val type: Int = 22,
    val text: CharSequence? = null,
    val textColorData: ColorData? = null,
    val textColorRes: Int = 0,
    val textColorAttr: Int = 0,
    val maxLines: Int = Int.MAX_VALUE,
    val prefixIcon: IconData? = null,
    val suffixIcon: IconData? = null,
    val alignment: String? = null,
    val bgColor: ColorData? = null,
    val font: TextSizeData? = null,
    val isClickable: Boolean? = null,
    val markdownVersion: Int? = null
) : Serializable {

    var truncationMaxLineCount: Int? = null

    val textAlignment: String?
        get() = alignment

    companion object {
        @JvmStatic
        fun from(text: CharSequence?, textData: ZTextData?): ZTextData = ZTextData(
            textData?.type ?: 22, text, textData?.textColorData, textData?.textColorRes ?: 0, textData?.textColorAttr ?: 0,
            textData?.maxLines ?: Int.MAX_VALUE, textData?.prefixIcon, textData?.suffixIcon, textData?.alignment, textData?.bgColor, textData?.font
        )

        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int,
            data: TextData? = null,
            defaultTextColor: Int = 0,
            maxLines: Int = Int.MAX_VALUE,
            textColorRes: Int = 0,
            textColorAttr: Int = 0,
            text: CharSequence? = null,
            color: Int = 0,
            textColorAttribute: Int = 0,
            textColor: Int = 0,
            colorResId: Int = 0,
            colorAttr: Int = 0,
            textData: TextData? = null,
            colorRes: Int = 0
        ): ZTextData = build(type, data ?: textData, defaultTextColor, maxLines, textColorRes, textColorAttr, text, color, textColorAttribute, textColor,
            if (colorResId != 0) colorResId else colorRes, colorAttr)

        private fun build(
            type: Int,
            data: TextData?,
            defaultTextColor: Int,
            maxLines: Int,
            textColorRes: Int,
            textColorAttr: Int,
            text: CharSequence?,
            color: Int,
            textColorAttribute: Int,
            textColor: Int,
            colorResId: Int,
            colorAttr: Int
        ): ZTextData = ZTextData(
            type = type,
            text = text ?: data?.text,
            textColorData = data?.color,
            textColorRes = if (textColorRes != 0) textColorRes else if (color != 0) color else if (textColor != 0) textColor else if (colorResId != 0) colorResId else defaultTextColor,
            textColorAttr = if (textColorAttr != 0) textColorAttr else if (colorAttr != 0) colorAttr else textColorAttribute,
            maxLines = data?.maxLines ?: maxLines,
            prefixIcon = data?.prefixIcon,
            suffixIcon = data?.suffixIcon,
            alignment = data?.alignment,
            bgColor = data?.bgColor,
            font = data?.font,
            markdownVersion = data?.isMarkdown
        )
    }
}
