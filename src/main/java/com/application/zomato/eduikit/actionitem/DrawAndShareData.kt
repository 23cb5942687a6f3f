package com.application.zomato.eduikit.actionitem

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class DrawAndShareData(
    val drawConfigData: DrawConfigData? = null,
    val shareMessage: String? = null,
    val trackingData: List<TrackingData>? = null
) : Serializable

data class DrawConfigData(
    val snippets: List<UniversalRvData>? = null,
    val bottomTitleData: ZTextData? = null,
    val bottomImageData: ImageData? = null,
    val backgroundGradient: GradientColorData? = null
) : Serializable
