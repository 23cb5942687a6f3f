package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DismissActionData(
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null
) : Serializable
