/*
 * Radio button id and title. The id also implements IdentifiableData.id, so code written against
 * that interface can read it.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class RadioButtonData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : IdentifiableData, Serializable
