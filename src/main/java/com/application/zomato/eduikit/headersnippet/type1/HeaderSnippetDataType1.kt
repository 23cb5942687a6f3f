/*
 * Parsed from JSON by Gson. Each snake_case key, such as "right_title" or "click_action", fills
 * the camel-case field beside it, and an absent key leaves null.
 */
package com.application.zomato.eduikit.headersnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class HeaderSnippetDataType1(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable
