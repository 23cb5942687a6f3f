/*
 * Gson model of the loyalty reward reply from ScratchCardService, mapped field by field from
 * snake_case keys.
 */
package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use, and
 * keys missing from the JSON stay null. Serializable lets the whole reply travel in an Intent or
 * Bundle.
 */
class DetailedScratchCardData(
    @SerializedName("scratch_threshold") val scratchThreshold: Int? = null,
    @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @SerializedName("snippet_data") val snippetData: ScratchSnippetData? = null,
    @SerializedName("success_action") val successActionData: ActionItemData? = null,
    @SerializedName("bg_image") val bgImage: ImageData? = null,
    @SerializedName("should_hide_cross") val shouldHideCross: Boolean? = null,
    @SerializedName("page_header") val pageHeaderData: ScratchCardPageHeaderData? = null,
    @SerializedName("bottom_snippet_list") val bottomSnippetList: List<SnippetResponseData>? = null,
    @SerializedName("bottom_sheet") val bottomSheetData: GenericBottomSheetData? = null,
    @SerializedName("card_bg_animation") val cardBgAnimation: ImageData? = null
) : Serializable {

    /**
     * Has no fields, so Gson reads whatever comes under bottom_container into an empty object.
     */
    class BottomContainerData : Serializable

    /**
     * The same holds for top_container.
     */
    class TopContainerData : Serializable
}
