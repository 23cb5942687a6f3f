/*
 * Gson-mapped data whose JSON key bottom_container holds an end_button. Every level is nullable
 * and is left null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ImageTextSnippetDataType29(
    @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : Serializable {
    data class BottomContainer(
        @SerializedName("end_button") val endButtonData: ButtonData? = null
    ) : Serializable
}
