/*
 * Snackbar content: one optional title read from the key title.
 */
package com.zomato.ui.atomiclib.data.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ZSnackBarData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
