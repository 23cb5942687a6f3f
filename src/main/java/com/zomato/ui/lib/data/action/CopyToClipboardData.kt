package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CopyToClipboardData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("success_message") val successMessage: String? = null,
    @SerializedName("should_hide_toast") val shouldHideToast: Boolean? = null
) : Serializable
