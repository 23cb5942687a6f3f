package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

open class ButtonData(
    @SerializedName("text")
    @Expose
    var text: String? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("size")
    @Expose
    var size: String? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = null,
    @SerializedName("suffix_icon")
    @Expose
    var suffixIcon: IconData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    var secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("is_enabled")
    @Expose
    var isEnabled: Boolean? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null
) : Serializable
