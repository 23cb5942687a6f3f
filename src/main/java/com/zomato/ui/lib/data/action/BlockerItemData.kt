package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

open class BlockerItemData(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    var image: ImageData? = null,
    @SerializedName("button")
    @Expose
    var button: ButtonData? = null
) : Serializable
