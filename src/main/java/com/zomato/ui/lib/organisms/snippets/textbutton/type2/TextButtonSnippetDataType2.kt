/*
 * A list item carrying one optional button, read by Gson from the key "button";
 * TextButtonSnippetType2VR renders it.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class TextButtonSnippetDataType2(
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : UniversalRvData, Serializable
