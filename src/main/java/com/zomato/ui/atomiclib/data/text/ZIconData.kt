/*
 * Icon data for a view: code, colour, resource and attribute colour ids, size, and the source
 * IconData.
 */
package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

class ZIconData(
    val code: String? = null,
    val colorData: ColorData? = null,
    val colorRes: Int = 0,
    val colorAttr: Int = 0,
    val size: Int? = null,
    val iconData: IconData? = null
) : Serializable {
    companion object {
        /**
         * Copies code, colour and size from icon and keeps icon itself; a null icon leaves those
         * three null.
         */
        @JvmStatic
        @JvmOverloads
        fun create(icon: IconData?, colorAttr: Int = 0, colorRes: Int = 0): ZIconData =
            ZIconData(icon?.code, icon?.color, colorRes, colorAttr, icon?.size, icon)
    }
}
