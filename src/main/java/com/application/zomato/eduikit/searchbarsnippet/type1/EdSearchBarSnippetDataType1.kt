/*
 * Turns a SearchbarSnippet proto into the view data that the search bar snippet binds.
 * fromSnippetData maps each nested proto field through EduDataMapper or ActionItemMapper only when
 * that field is present, and leaves the result null otherwise. It copies the plain fields
 * directly. It then attaches the tracking data from the snippet's common data to the built object
 * before returning it.
 */
package com.application.zomato.eduikit.searchbarsnippet.type1

import com.application.zomato.eduikit.base.DTBaseSnippetData
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.eduikit.utils.EduDataMapper
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.quavaren.snippetregistrykt.protos.SearchbarSnippet
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is optional. isSearchBarEnabled defaults to true, so the search bar is editable
 * unless told otherwise. A null isCapsOn binds the same way as false, as plain text input.
 */
data class EdSearchBarSnippetDataType1(
    val errorTitleData: ZTextData? = null,
    val placeholder: String? = null,
    val rightButtonData: ButtonData? = null,
    val borderColor: ColorData? = null,
    val clickAction: ActionItemData? = null,
    val isSearchBarEnabled: Boolean = true,
    val isCapsOn : Boolean? = null
) : DTBaseSnippetData(), UniversalRvData {
    companion object {
        /**
         * The proto flag is inverted. is_search_on_tap_disabled = true yields isSearchBarEnabled =
         * false, and the view then sends taps to clickAction instead of allowing edits.
         */
        fun fromSnippetData(snippetData: SearchbarSnippet): EdSearchBarSnippetDataType1 {
            val dtSearchBarSnippetDataType1 =
                EdSearchBarSnippetDataType1(
                    errorTitleData = snippetData.error_title?.let {
                        EduDataMapper.toZTextData(it) },
                    placeholder = snippetData.placeholder,
                    rightButtonData = snippetData.right_button?.let {
                        EduDataMapper.toButtonData(it) },
                    borderColor = snippetData.border_color?.let {
                        EduDataMapper.toColorData(it) },
                    clickAction = snippetData.click_action?.let {
                        ActionItemMapper.toActionItemData(it)
                    },
                    isSearchBarEnabled = !snippetData.is_search_on_tap_disabled,
                    isCapsOn = snippetData.is_caps_enabled
                )
            // Tracking is set on the finished instance, after construction. It reads from
            // snippet_common_data, which may be absent.
            TrackingDataUtils.setTrackingData(
                dtSearchBarSnippetDataType1,
                snippetData.snippet_common_data?.tracking_data
            )
            return dtSearchBarSnippetDataType1
        }

    }
}
