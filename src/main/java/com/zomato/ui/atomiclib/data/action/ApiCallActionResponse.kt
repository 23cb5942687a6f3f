/*
 * Reply to an API-call action: a status string, a message and a list of actions.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiCallActionResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("action_list")
    @Expose
    val actionList: List<ActionItemData>? = null
) : Serializable
