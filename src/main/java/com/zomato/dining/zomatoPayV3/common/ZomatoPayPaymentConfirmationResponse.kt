/*
 * Gson-mapped payment confirmation reply carrying a status and an optional alert dialog, each null
 * when absent.
 */
package com.zomato.dining.zomatoPayV3.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

data class ZomatoPayPaymentConfirmationResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("dialog")
    @Expose
    val dialog: AlertData? = null
) : Serializable
