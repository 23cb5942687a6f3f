package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class AnimationData(
    @SerializedName("url")
    @Expose
    var url: String? = null
) : Serializable
