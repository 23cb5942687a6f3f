/*
 * Gson model of one restaurant page answer: a status and message, the page's snippets, whether
 * more pages follow, and the navigation, tab snippet, colours and top and bottom containers that
 * the view model publishes. With a Gson set to need @Expose, only these annotated fields are read,
 * under the JSON names shown.
 */
package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every field is nullable with a null default; a has_more that is null counts as no more pages in
 * the view model.
 */
class ResPageV2Response(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean? = null,
    @SerializedName("navigation_actions")
    @Expose
    val navigationActions: NavigationActions? = null,
    @SerializedName("tab_snippet")
    @Expose
    val tabSnippet: SnippetResponseData? = null,
    @SerializedName("page_ui_config")
    @Expose
    val pageUIConfig: PageUIConfig? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null
) : Serializable {

    /**
     * Page colours; headerIconsColor also feeds the view model's header and toolbar colour
     * getters.
     */
    class PageUIConfig(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("header_icons_color")
        @Expose
        val headerIconsColor: ColorData? = null
    ) : Serializable
}
