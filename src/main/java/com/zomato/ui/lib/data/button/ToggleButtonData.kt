/*
 * Holds a toggle's selection state, type and id. isSelected is the only mutable field and is
 * non-null, and it stays false when "is_selected" is absent.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ToggleButtonData(
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean = false,
    @SerializedName("toggle_type")
    @Expose
    val toggleType: String? = null,
    @SerializedName("id")
    @Expose
    val uniqueId: String? = null
) : Serializable
