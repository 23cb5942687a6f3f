/*
 * Gson-mapped billboard payload with title, subtitle, image, background colour, gradient and click
 * action. @Expose matters only when the Gson instance excludes unannotated fields, and every field
 * carries it. EdBillBoardSnippetDataType1 has the same six fields but uses ZTextData for title and
 * subtitle.
 */
package com.application.zomato.eduikit.billboardsnippets.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class BillboardSnippetDataType1(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable
