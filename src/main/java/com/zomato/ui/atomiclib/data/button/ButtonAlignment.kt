/*
 * Gson maps left, center and right to these constants; any other string gives null.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName

enum class ButtonAlignment {
    @SerializedName("left")
    LEFT,
    @SerializedName("center")
    CENTER,
    @SerializedName("right")
    RIGHT
}
