/*
 * Maps the JSON strings "short" and "long" to the two toast durations.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName

enum class ToastDuration {
    @SerializedName("short")
    SHORT,
    @SerializedName("long")
    LONG
}
