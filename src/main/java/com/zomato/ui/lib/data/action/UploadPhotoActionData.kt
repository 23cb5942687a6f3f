/*
 * Carries five optional identifiers and labels, each read from its snake_case JSON key and null
 * when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * resId is the only numeric field; as a data class, its equality and hash cover all five values.
 */
data class UploadPhotoActionData(
    @SerializedName("res_id")
    @Expose
    val resId: Int? = null,
    @SerializedName("res_name")
    @Expose
    val resName: String? = null,
    @SerializedName("review_id")
    @Expose
    val reviewId: String? = null,
    @SerializedName("feedback_id")
    @Expose
    val feedbackId: String? = null,
    @SerializedName("trigger_source")
    @Expose
    val triggerSource: String? = null
) : Serializable
