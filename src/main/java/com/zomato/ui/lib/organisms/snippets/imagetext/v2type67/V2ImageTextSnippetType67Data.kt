/*
 * Gson-mapped list-item data for a snippet with an id and secondary click actions. isPageVisible
 * has no JSON mapping, and it is a var in the data class, so changing it changes equals and
 * hashCode.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class V2ImageTextSnippetType67Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    var isPageVisible: Boolean = false,
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null
) : UniversalRvData, IdentifiableData, Serializable
