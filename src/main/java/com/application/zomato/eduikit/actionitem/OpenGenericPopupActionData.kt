/*
 * Serializable popup action payload read from the JSON keys title, items and bg_color into
 * ilInitModel, bottomSheetConfig and showAsCenterAlert respectively; each property's type follows
 * its key.
 */
package com.application.zomato.eduikit.actionitem

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class OpenGenericPopupActionData(
    @SerializedName("title") val ilInitModel: ZTextData? = null,
    @SerializedName("items") val bottomSheetConfig: List<UniversalRvData>? = null,
    @SerializedName("bg_color") val showAsCenterAlert: ColorData? = null
) : Serializable
