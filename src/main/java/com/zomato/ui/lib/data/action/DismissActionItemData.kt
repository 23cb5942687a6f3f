package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class DismissActionItemData(
    @SerializedName("dismiss_in_backstack")
    @Expose
    val dismissInBackstack: Boolean? = null
) : ActionItemData(), Serializable
