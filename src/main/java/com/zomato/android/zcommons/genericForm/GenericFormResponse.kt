/*
 * Gson model of a generic form reply holding the form payload and status, plus blocker items and a
 * page load action that stay null when missing from JSON.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

data class GenericFormResponse(
    @Expose @SerializedName("response") val response: GenericFormData?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("blocker_items") val blockerItems: List<BlockerItemData>? = null,
    @Expose @SerializedName("page_load_action") val pageLoadAction: ActionItemData? = null
) : Serializable
