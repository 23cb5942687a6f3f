/*
 * Gson model for an error item: an optional image, title, subtitle and button, each mapped from
 * its JSON key. It extends BaseTrackingData and can sit in a universal list.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ErrorType1Data(
    @SerializedName("image")
    @Expose
    var imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    var titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    var subtitleData: TextData? = null,
    @SerializedName("button")
    @Expose
    var buttonData: ButtonData? = null
) : BaseTrackingData(), UniversalRvData
