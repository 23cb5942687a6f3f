/*
 * Serializable action payload: string deeplink parameters under deeplink_params and overlay
 * container data under overlay_container, both nullable.
 */
package com.application.zomato.eduikit.actionitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenCrystalFromCartActionData(
    @SerializedName("deeplink_params") val deeplinkParams: HashMap<String, String>? = null,
    @SerializedName("overlay_container") val overlayContainerData: OverlayContainerData? = null
) : Serializable
