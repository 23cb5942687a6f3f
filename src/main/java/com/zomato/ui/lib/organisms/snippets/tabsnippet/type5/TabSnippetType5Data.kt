/*
 * Gson-mapped type-5 tab snippet data: an id and a list of TabSnippetItemDataType5 that serves as
 * BaseTabSnippet.items. ZTabSnippetType5 reads each item's isSelected to choose its starting tab.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

data class TabSnippetType5Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("items")
    @Expose
    override val items: List<TabSnippetItemDataType5>? = null
) : UniversalRvData, IdentifiableData, BaseTabSnippet, Serializable
