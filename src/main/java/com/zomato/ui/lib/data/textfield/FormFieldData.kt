/*
 * An open base that holds only an id from JSON, which satisfies IdentifiableData and can be
 * extended with further fields.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

open class FormFieldData(
    @SerializedName("id")
    @Expose
    override val id: String? = null
) : IdentifiableData, Serializable
