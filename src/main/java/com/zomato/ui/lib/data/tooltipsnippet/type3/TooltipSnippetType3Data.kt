/*
 * Holds a tooltip's animation flag and a TooltipContainerData that carries a title. The container
 * extends BaseTrackingData, and both classes declare Serializable.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class TooltipSnippetType3Data(
    @SerializedName("should_show_animation")
    @Expose
    val shouldShowAnimation: Boolean? = null,
    @SerializedName("tooltip_container")
    @Expose
    val tooltipContainerData: TooltipContainerData? = null
) : Serializable {

    class TooltipContainerData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null
    ) : BaseTrackingData(), Serializable
}
