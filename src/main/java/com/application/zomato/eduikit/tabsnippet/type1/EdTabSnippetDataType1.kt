/*
 * Holds JSON tabs and turns them into plain labels for tab layout data.
 */
package com.application.zomato.eduikit.tabsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class EdTabSnippetDataType1(
    @SerializedName("tabs")
    @Expose
    val tabs: List<TextData>? = null
) : Serializable {

    companion object {
        /**
         * Null text drops a tab: three tabs with one null give two labels.
         */
        @JvmStatic
        fun toTabLayoutData(data: EdTabSnippetDataType1): TabLayoutSnippetDataType1 =
            TabLayoutSnippetDataType1(tabs = data.tabs?.mapNotNull { it.text })
    }
}
