/*
 * Only the id carries Gson annotations. checkboxesSelected maps a string key to a checked flag,
 * and as a LinkedHashMap it keeps entries in the order they were put in.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class MultiCheckboxDataType1(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    val checkboxesSelected: LinkedHashMap<String, Boolean> = LinkedHashMap()
) : IdentifiableData, Serializable
