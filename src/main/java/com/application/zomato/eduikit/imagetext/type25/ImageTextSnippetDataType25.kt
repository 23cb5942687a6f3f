/*
 * Gson model for image-text snippet type 25, read from the "image", "title", "subtitle" and
 * "click_action" keys, each left null when absent. DTImageTextSnippetDataType25.fromSnippetData
 * turns it into the display model.
 */
package com.application.zomato.eduikit.imagetext.type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextSnippetDataType25(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData
