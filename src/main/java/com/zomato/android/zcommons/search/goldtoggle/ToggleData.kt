/*
 * Gson model of a toggle that holds only its click_action, which is null when absent.
 */
package com.zomato.android.zcommons.search.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ToggleData(
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable
