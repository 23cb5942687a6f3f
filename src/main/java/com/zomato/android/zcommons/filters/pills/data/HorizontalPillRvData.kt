/*
 * A serializable row item holding a list type, the row's items and a gradient flag.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class HorizontalPillRvData : UniversalRvData, Serializable {
    var listType: String? = null
    var horizontalListItems: List<UniversalRvData>? = null
    var shouldShowGradient: Boolean? = null
}
