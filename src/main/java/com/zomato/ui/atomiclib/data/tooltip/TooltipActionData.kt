package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

open class TooltipActionData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("anchor_id")
    @Expose
    var anchorId: String? = null,
    @SerializedName("duration")
    @Expose
    var duration: Int? = null
) : Serializable
