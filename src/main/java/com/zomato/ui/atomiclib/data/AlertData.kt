/*
 * Gson model for an alert dialog's content: title and message text, positive and negative buttons,
 * an optional dismiss action and a blocking flag. Every field is nullable, so any key may be
 * absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Open, so subclasses can add fields on top of these.
 */
open class AlertData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("message")
    @Expose
    var message: TextData? = null,
    @SerializedName("positive_action")
    @Expose
    var positiveAction: ButtonData? = null,
    @SerializedName("negative_action")
    @Expose
    var negativeAction: ButtonData? = null,
    @SerializedName("is_blocking")
    @Expose
    var isBlocking: Boolean? = null,
    @SerializedName("dismiss_action") @Expose var dismissAction: ActionItemData? = null
) : Serializable
