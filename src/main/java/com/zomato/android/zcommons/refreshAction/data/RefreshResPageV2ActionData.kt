/*
 * Gson payload carrying one res_id string, which is null when the key is absent.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RefreshResPageV2ActionData(
    @SerializedName("res_id")
    @Expose
    val resId: String? = null
) : Serializable
