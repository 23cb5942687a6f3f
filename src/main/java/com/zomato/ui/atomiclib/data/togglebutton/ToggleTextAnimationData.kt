package com.zomato.ui.atomiclib.data.togglebutton

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ToggleTextAnimationData(
    @SerializedName("message")
    val message: TextData? = null,
    @SerializedName("color")
    val colorData: ColorData? = null
) : Serializable
