/*
 * Parsed from JSON by Gson: the "items" key fills horizontalItems with DateItem entries. The
 * separate items list holds the UI models and is filled after parsing.
 */
package com.application.zomato.eduikit.datesnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.application.zomato.eduikit.datesnippet.type1.item.DTDateSnippetItemDataType1
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class DTDateSnippetDataType1(
    @SerializedName("items")
    @Expose
    val horizontalItems: List<DateItem>? = null
) : UniversalRvData, Serializable {

    @Transient
    var items: List<DTDateSnippetItemDataType1>? = null

    /**
     * One date entry as parsed from JSON. Each field maps a snake_case key and defaults to null
     * when that key is absent.
     */
    class DateItem(
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("left_title")
        @Expose
        val left_title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("is_selected")
        @Expose
        val isSelected: Boolean? = null,
        @SerializedName("is_sticky")
        @Expose
        val isSticky: Boolean? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("separator")
        @Expose
        val separator: SnippetConfigSeparator? = null,
        @SerializedName("color_config")
        @Expose
        val colorConfig: ColorData? = null
    ) : Serializable
}
