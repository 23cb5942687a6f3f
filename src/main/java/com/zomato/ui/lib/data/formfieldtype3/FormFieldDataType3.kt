/*
 * Groups a form snippet's id with a list of InputField entries, each pairing an id with a payload
 * typed only as Serializable. Both levels are data classes with read-only fields, so they compare
 * by value.
 */
package com.zomato.ui.lib.data.formfieldtype3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class FormFieldDataType3(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("input_fields")
    @Expose
    val inputFields: List<InputField>? = null
) : UniversalRvData, IdentifiableData, Serializable {

    data class InputField(
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("data")
        @Expose
        val formFieldData: Serializable? = null
    ) : Serializable
}
