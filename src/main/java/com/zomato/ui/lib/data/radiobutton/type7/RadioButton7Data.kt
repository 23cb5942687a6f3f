/*
 * Describes a radio button group: an id, a title and a list of SnippetResponseData results. As a
 * data class with read-only fields it compares by value, and results stays null when "results" is
 * absent.
 */
package com.zomato.ui.lib.data.radiobutton.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class RadioButton7Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null
) : IdentifiableData, Serializable
