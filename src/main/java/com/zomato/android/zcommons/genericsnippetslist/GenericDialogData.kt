/*
 * Gson model of a snippet dialog: a title, the rows in order and a background colour, each null
 * when missing; GenericSnippetDialogFragment copies all three.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class GenericDialogData(
    @SerializedName("title") val title: ZTextData? = null,
    @SerializedName("items") val items: List<UniversalRvData>? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
