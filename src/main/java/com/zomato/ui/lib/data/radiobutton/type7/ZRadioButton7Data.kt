/*
 * Wraps a RadioButton7Data with its own id and a selection flag, for use as a list item.
 * isSelected is the only mutable field and is nullable, so null, false and true are three distinct
 * states.
 */
package com.zomato.ui.lib.data.radiobutton.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class ZRadioButton7Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("radio_button")
    @Expose
    val radioButtonData: RadioButton7Data? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null
) : UniversalRvData, IdentifiableData, Serializable
