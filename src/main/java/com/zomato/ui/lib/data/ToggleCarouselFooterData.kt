package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ToggleCarouselFooterData(
    @SerializedName("should_hide")
    @Expose
    val shouldHide: Boolean? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null
) : Serializable
