/*
 * A type-5 tab item that adds a mutable is_selected flag. It passes only id and title to
 * BaseTabSnippetItem, so creating one through this constructor leaves clickAction null.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

class TabSnippetItemDataType5(
    id: String? = null,
    title: TextData? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null
) : BaseTabSnippetItem(id, title), IdentifiableData, Serializable
