/*
 * Adds an is_cancelable flag, true by default, to the type-1 popup data and passes every other
 * field to the parent constructor. PopupHelper reads the flag when building the dialog; type-1
 * data counts as cancelable.
 */
package com.application.zomato.eduikit.popup.type2

import com.application.zomato.eduikit.popup.type1.DTPopupDataType1
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

class DTPopupDataType2(
    imageData: ImageData? = null,
    titleData: ZTextData? = null,
    subtitleData: ZTextData? = null,
    button1Data: ButtonData? = null,
    button2Data: ButtonData? = null,
    @SerializedName("is_cancelable") val isCancelable: Boolean = true
) : DTPopupDataType1(imageData, titleData, subtitleData, button1Data, button2Data)
