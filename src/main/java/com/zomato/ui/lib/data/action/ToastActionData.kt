/*
 * Holds a toast's message, title, feedback flag and duration as Gson reads them, and each field
 * stays null when its key is absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An unrecognised "duration" string leaves durationType null, because Gson maps unknown enum names
 * to null instead of failing.
 */
open class ToastActionData(
    @SerializedName("message")
    @Expose
    var message: String? = null,
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("should_provide_feedback")
    @Expose
    var shouldProvideFeedback: Boolean? = null,
    @SerializedName("duration") @Expose var durationType: ToastDuration? = null
) : Serializable
