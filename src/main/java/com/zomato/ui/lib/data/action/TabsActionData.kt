package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class TabsActionData(
    @SerializedName("tabs")
    @Expose
    val tabs: List<Tab>? = null
) : Serializable {

    class Tab(
        @SerializedName("tab_ids")
        @Expose
        val tabIds: List<String>? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
    ) : Serializable
}
