/*
 * Gson-mapped row data holding an id, a nested CheckBoxModel under the checkbox key and a separate
 * top-level is_checked flag.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

/**
 * The checked state can arrive twice, here and in checkBoxData.isChecked; each is its own var.
 */
data class CheckBoxSnippetType6Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckBoxModel? = null,
    @SerializedName("is_checked")
    @Expose
    var isChecked: Boolean? = null
) : UniversalRvData, IdentifiableData, Serializable
