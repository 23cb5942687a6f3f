/*
 * Star rating built in code rather than by Gson: a float value, tag text and size, an icon, and
 * text for the value and the count.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ZStarRatingData(
    val value: Float? = null,
    val tagText: String? = null,
    val iconData: IconData? = null,
    val ratingValue: ZTextData? = null,
    val ratingCount: ZTextData? = null,
    val tagSize: String? = null
) : Serializable
