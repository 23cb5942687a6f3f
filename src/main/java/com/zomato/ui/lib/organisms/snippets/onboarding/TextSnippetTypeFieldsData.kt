/*
 * The Gson model for a text row with an id and a title. It is both UniversalRvData and
 * IdentifiableData, and its equality covers both fields.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class TextSnippetTypeFieldsData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : UniversalRvData, IdentifiableData, Serializable
