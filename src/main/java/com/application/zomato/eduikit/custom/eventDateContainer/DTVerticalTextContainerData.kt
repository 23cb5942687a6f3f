/*
 * Data for a vertical stack of texts with an optional background color. Both fields may be null.
 */
package com.application.zomato.eduikit.custom.eventDateContainer

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class DTVerticalTextContainerData(
    val texts: List<ZTextData>? = null,
    val bgColor: ColorData? = null
) : Serializable
