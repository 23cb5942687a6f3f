package com.application.zomato.eduikit.popup.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

open class DTPopupDataType1(
    val imageData: ImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val button1Data: ButtonData? = null,
    val button2Data: ButtonData? = null
) : Serializable
