/*
 * Gson model of one snippet in a response: untyped snippet_data with its id, type, layout and
 * snippet config.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * snippetData is typed Any, so readers must cast it.
 */
open class SnippetResponseData(
    @SerializedName("snippet_data")
    @Expose
    var snippetData: Any? = null,
    @SerializedName("layout_config")
    @Expose
    var layoutData: LayoutData? = null,
    @SerializedName("snippet_config")
    @Expose
    var snippetConfig: SnippetConfig? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null
) : Serializable {

    /**
     * Unlike its sibling fields, scrollToPosition has no serialized name or Expose annotation.
     */
    data class LayoutData(
        @SerializedName("layout_type")
        @Expose
        val layoutType: String? = null,
        @SerializedName("section_count")
        @Expose
        val sectionCount: Int? = null,
        @SerializedName("id")
        @Expose
        val id: String? = null,
        var scrollToPosition: Int? = null,
        @SerializedName("visible_cards")
        @Expose
        val visibleCards: Float? = null
    ) : Serializable
}
