package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("buttons")
    @Expose
    val buttonList: List<ButtonData>? = null
) : Serializable
