/*
 * Gson model for a toast: title, subtitle, icon, background colour, button, a string ttl and an
 * integer context.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * context defaults to 0 when its key is absent. An explicit JSON null still sets it to null.
 */
data class ToastType2ActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("ttl")
    @Expose
    val ttl: String? = null,
    @SerializedName("context")
    @Expose
    val context: Int? = 0
) : Serializable
