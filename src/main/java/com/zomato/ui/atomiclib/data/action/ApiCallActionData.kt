/*
 * Describes an API call: its URL and method, the post body and params as raw strings, an extra
 * string map, custom data, and nested actions for success and for failure.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * additionalPayload is typed as HashMap rather than Map, which keeps the field Serializable.
 */
data class ApiCallActionData(
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("post_body")
    @Expose
    var postBody: String? = null,
    @SerializedName("post_params")
    @Expose
    var postParams: String? = null,
    @SerializedName("method")
    @Expose
    var method: String? = null,
    @SerializedName("success_action")
    @Expose
    var successAction: ActionItemData? = null,
    @SerializedName("failure_action")
    @Expose
    var failureAction: ActionItemData? = null,
    @SerializedName("additional_payload")
    @Expose
    var additionalPayload: HashMap<String, String>? = null,
    @SerializedName("custom_data")
    @Expose
    var customData: String? = null
) : Serializable
