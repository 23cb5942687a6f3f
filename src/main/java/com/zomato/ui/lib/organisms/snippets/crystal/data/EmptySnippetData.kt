/*
 * Gson-mapped spacer row with a height and a background colour; the class is open so other row
 * types can extend it.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class EmptySnippetData(
    @SerializedName("height")
    @Expose
    var height: Int? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null
) : UniversalRvData, Serializable {
    /**
     * The offset flags are nullable Booleans, so each has three states: unset, true or false.
     */
    var shouldRemoveOffset: Boolean? = null
    var shouldAddOffset: Boolean? = null
    var id: String? = null
}
