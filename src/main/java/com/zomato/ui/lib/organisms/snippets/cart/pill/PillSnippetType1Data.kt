/*
 * Gson-mapped model of a selectable pill: an id, a title, a click action and a selection flag.
 * isSelected is a var so the flag can be changed in place after parsing, and it stays null when
 * the JSON omits the key.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class PillSnippetType1Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : UniversalRvData, IdentifiableData, Serializable
