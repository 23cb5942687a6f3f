/*
 * Radio button row with an id, a selected flag and a click action. The fields have @SerializedName
 * but no @Expose.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A plain class, not a data class, so instances compare by identity.
 */
class ZRadioButton3Data(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
