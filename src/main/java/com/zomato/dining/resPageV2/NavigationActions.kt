/*
 * Gson model of the header's icon list and right toggle button. Either may be null, which is also
 * the default when the response omits its key.
 */
package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

class NavigationActions(
    @SerializedName("icons")
    @Expose
    val icons: List<IconData>? = null,
    @SerializedName("right_toggle_button")
    @Expose
    val rightToggleButton: ToggleButtonData? = null
) : Serializable
