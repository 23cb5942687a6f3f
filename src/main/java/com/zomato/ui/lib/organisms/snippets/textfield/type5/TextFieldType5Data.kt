/*
 * A list item pairing an id with one text field, read from the keys "id" and "text_field";
 * TextFieldType5VR writes what is typed back into its textFieldData.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import com.zomato.ui.lib.data.textfield.TextFieldData

data class TextFieldType5Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("text_field")
    @Expose
    val textFieldData: TextFieldData? = null
) : UniversalRvData, IdentifiableData, Serializable
