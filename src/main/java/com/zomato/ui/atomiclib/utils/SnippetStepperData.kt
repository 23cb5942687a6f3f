/*
 * Gson model for a stepper snippet: its count, its main and secondary click actions, and a limit
 * config that holds one more action.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Serializable, so it can go into an Intent or Bundle; count is var, so it can be changed in
 * place.
 */
data class SnippetStepperData(
    @SerializedName("count")
    @Expose
    var count: Int? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("limit_config")
    @Expose
    val limitConfigData: LimitConfigData? = null
) : Serializable {
    data class LimitConfigData(
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
    ) : Serializable
}
