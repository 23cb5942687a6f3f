package com.application.zomato.eduikit.actionitem

import java.io.Serializable

data class OpenCrystalFromCartActionData(
    val deeplinkParams: HashMap<String, String>? = null,
    val overlayContainerData: OverlayContainerData? = null
) : Serializable
