/*
 * Data for TextSnippetType4: a title and a right button read by Gson, plus a layout config set
 * separately.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TextSnippetType4Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable {
    var layoutConfigData: LayoutConfigData? = null

    @SerializedName("right_button")
    @Expose
    var rightButtonData: ButtonData? = null
}
