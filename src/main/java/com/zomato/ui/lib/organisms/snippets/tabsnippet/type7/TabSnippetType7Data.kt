/*
 * Gson reads a type 7 tab snippet from JSON: its tabs come from "items", which serve as
 * BaseTabSnippet's items, and its settings come from "tab_config".
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import java.io.Serializable

class TabSnippetType7Data(
    @SerializedName("items")
    @Expose
    override val items: List<BaseTabSnippetItem>? = null,
    @SerializedName("tab_config")
    @Expose
    val tabConfig: TabConfig? = null
) : BaseTabSnippet, Serializable {

    /**
     * The "tab_config" object: its "tab_mode" is read into a TabMode, and an absent key leaves
     * tabMode null.
     */
    class TabConfig(
        @SerializedName("tab_mode")
        @Expose
        val tabMode: TabMode? = null
    ) : Serializable
}
