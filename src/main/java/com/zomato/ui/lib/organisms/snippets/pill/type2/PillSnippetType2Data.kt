/*
 * Models a pill snippet through Gson-mapped fields: an id, its tags, the id of the selected pill
 * and an input text field. selectedPillId and inputText are var, so they can change after parsing.
 * inputText is the only field without @SerializedName or @Expose.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import com.zomato.ui.lib.data.textfield.TextFieldData

data class PillSnippetType2Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<PillSnippetType2Tag>? = null,
    @SerializedName("selected_pill_id")
    @Expose
    var selectedPillId: String? = null,
    @SerializedName("input_text_field")
    @Expose
    val inputTextFieldData: TextFieldData? = null,
    var inputText: String? = null
) : UniversalRvData, IdentifiableData, Serializable
