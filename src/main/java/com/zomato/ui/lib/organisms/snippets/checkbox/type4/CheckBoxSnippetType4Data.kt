/*
 * Mutable, Gson-mapped model of a checkbox row, read by CheckBoxSnippetType4View.setData.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Unlike CheckBoxModel, every field is a plain var set after construction, and the type is not an
 * IdentifiableData.
 */
class CheckBoxSnippetType4Data : UniversalRvData, Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("is_checked")
    @Expose
    var isChecked: Boolean? = null
}
