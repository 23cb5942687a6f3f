/*
 * Gson model of a search tab carrying one snippet under tab_snippet, which is null when absent.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class SearchTabData(
    @SerializedName("tab_snippet")
    @Expose
    val tabSnippet: SnippetResponseData? = null
) : Serializable
