/*
 * The Gson model for a list of snippets, with an id and a background colour. The items are
 * declared as the UniversalRvData interface, so Gson needs a type adapter registered for that
 * interface before it can build them.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class SnippetItemListResponse(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("items")
    @Expose
    val itemList: List<UniversalRvData>? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : IdentifiableData, Serializable
