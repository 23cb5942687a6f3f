/*
 * Holds a type-1 popup's image, title, subtitle and two buttons under their JSON names, and is
 * open; DTPopupDataType2 extends it with a cancel flag.
 */
package com.application.zomato.eduikit.popup.type1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

open class DTPopupDataType1(
    @SerializedName("image") val imageData: ImageData? = null,
    @SerializedName("title") val titleData: ZTextData? = null,
    @SerializedName("subtitle") val subtitleData: ZTextData? = null,
    @SerializedName("button1") val button1Data: ButtonData? = null,
    @SerializedName("button2") val button2Data: ButtonData? = null
) : Serializable
