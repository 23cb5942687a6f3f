/*
 * Gson-mapped model of one form bottom sheet page: a header, snippet items, a bottom button, an
 * apiData block to fetch the page from, colours, and many optional behaviour flags. Every field is
 * nullable, so a key missing from the JSON stays null rather than false or zero.
 * GenericFormBottomSheetVMImpl shows items directly; when items is null and apiData has a url, it
 * fetches the page and reads it into this class through GenericFormPageParser. parentData has no
 * @SerializedName, so Gson fills it only from a key spelled exactly parentData; otherwise the view
 * model copies the requesting sheet's parent into a fetched page.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * parentData is a constructor property, so equals, hashCode and toString walk the whole parent
 * chain as well.
 */
data class GenericFormBottomSheetData(
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("page_id")
    @Expose
    var pageId: String? = null,
    @SerializedName("header")
    @Expose
    var header: HeaderData? = null,
    @SerializedName("items")
    @Expose
    var items: List<SnippetResponseData>? = null,
    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null,
    @SerializedName("api_data")
    @Expose
    var apiData: ApiCallActionData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("dismiss_action")
    @Expose
    var dismissAction: ActionItemData? = null,
    @SerializedName("page_spacing_config")
    @Expose
    var pageSpacingConfig: PageSpacingConfig? = null,
    @SerializedName("consume_focus_config")
    @Expose
    var consumeFocusConfig: ConsumeFocusConfig? = null,
    @SerializedName("height_anchor")
    @Expose
    var heightAnchor: Float? = null,
    @SerializedName("custom_window_dim_amount")
    @Expose
    var customWindowDimAmount: Float? = null,
    @SerializedName("should_allow_extra_dim")
    @Expose
    var shouldAllowExtradim: Boolean? = null,
    @SerializedName("should_dismiss_on_swipe")
    @Expose
    var shouldDismissOnSwipe: Boolean? = null,
    @SerializedName("should_not_dismiss_on_checkout_tap")
    @Expose
    var shouldNotDismissOnCheckoutTap: Boolean? = null,
    @SerializedName("should_open_overlapping_bottom_sheet")
    @Expose
    var shouldOpenOverlappingBottomSheet: Boolean? = null,
    @SerializedName("should_hide_bottom_container_shadow")
    @Expose
    var shouldHideBottomContainerShadow: Boolean? = null,
    @SerializedName("should_check_sheet_validity")
    @Expose
    var shouldCheckSheetValidity: Boolean? = null,
    @SerializedName("should_stringify_form_data_in_request")
    @Expose
    var shouldStringifyFormDataInRequest: Boolean? = null,
    @SerializedName("show_snippet_as_sections")
    @Expose
    var showSnippetAsSections: Boolean? = null,
    @SerializedName("should_force_open")
    @Expose
    var shouldForceOpen: Boolean? = null,
    @SerializedName("bottom_sticky_snippet")
    @Expose
    var bottomStickySnippet: BottomStickySnippetData? = null,
    var parentData: GenericFormBottomSheetData? = null
) : Serializable {

    // Names an input field by id together with a focus flag; an absent flag stays null.
    data class ConsumeFocusConfig(
        @SerializedName("input_field_id")
        @Expose
        val inputFieldId: String? = null,
        @SerializedName("should_consume_focus")
        @Expose
        val shouldConsumeFocus: Boolean? = null
    ) : Serializable

    /** The reply to the sheet's submit call. */
    data class SubmitResponseData(
        @SerializedName("is_success")
        @Expose
        val isSuccess: Boolean? = null,
        @SerializedName("success_action")
        @Expose
        val successAction: ActionItemData? = null,
        @SerializedName("success_action_list")
        @Expose
        val successActionList: List<ActionItemData>? = null,
        @SerializedName("failure_action")
        @Expose
        val failureAction: ActionItemData? = null
    ) : Serializable

    // Two independent edge sets for the page; either may be absent.
    data class PageSpacingConfig(
        @SerializedName("spacing")
        @Expose
        val spacing: Edges? = null,
        @SerializedName("padding")
        @Expose
        val padding: Edges? = null
    ) : Serializable

    // Each side is nullable, so {"top":8} sets only top and leaves start, end and bottom null.
    data class Edges(
        @SerializedName("start")
        @Expose
        val start: Int? = null,
        @SerializedName("top")
        @Expose
        val top: Int? = null,
        @SerializedName("end")
        @Expose
        val end: Int? = null,
        @SerializedName("bottom")
        @Expose
        val bottom: Int? = null
    ) : Serializable
}
