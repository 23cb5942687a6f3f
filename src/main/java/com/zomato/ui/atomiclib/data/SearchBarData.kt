/*
 * Gson model for a search bar: a click action under click_action, plus tracking data inherited
 * from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class SearchBarData(
    @SerializedName("click_action")
    @Expose
    var actionItemData: ActionItemData? = null
) : BaseTrackingData(), Serializable
