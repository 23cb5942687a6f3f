/*
 * Gson model for image-text snippet type 20, read from JSON keys such as "title", "subtitle1" and
 * "click_action". Each field is nullable, so a key missing from the JSON leaves its field null.
 * The text fields are TextData here, whereas the display model in this package uses ZTextData.
 */
package com.application.zomato.eduikit.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextSnippetDataType20(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("tags1")
    @Expose
    val tags1: TagsWithSeparatorData? = null,
    @SerializedName("tags2")
    @Expose
    val tags2: TagsWithSeparatorData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData
