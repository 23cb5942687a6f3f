/*
 * A list item that describes a separator by a type string and a colour. sidePadding is declared in
 * the body with no @SerializedName or @Expose, and it defaults to 0.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class SeparatorItemData(
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("color")
    @Expose
    var colorData: ColorData? = null
) : UniversalRvData, Serializable {
    /**
     * SeparatorVR uses it, in pixels, as both the left and the right margin.
     */
    var sidePadding: Int = 0
}
