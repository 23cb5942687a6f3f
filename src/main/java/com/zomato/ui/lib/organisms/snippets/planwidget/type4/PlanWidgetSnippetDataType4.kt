/*
 * Row data for a type-4 plan widget, read from the JSON keys title and click_action.
 * PlanWidgetSnippetType4VR shows the title as text and passes clickAction to its interaction on a
 * tap.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class PlanWidgetSnippetDataType4(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
