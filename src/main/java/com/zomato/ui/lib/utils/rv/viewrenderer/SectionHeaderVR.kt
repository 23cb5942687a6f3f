/*
 * Holds data for a section header row: an optional title and an optional bottom button.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SectionHeaderVR {
    data class Data(val title: String? = null, val bottomButton: ButtonData? = null) : UniversalRvData
}
