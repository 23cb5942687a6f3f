package com.zomato.library.locations.share

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData

/**
 * Builds separator items for the save-address list. When side padding is requested, the separator
 * is inset by the base spacing dimension in pixels; otherwise it keeps the SeparatorItemData
 * default.
 */
object SaveSharedAddressCurator {
    fun createSeparatorData(withSidePadding: Boolean) : SeparatorItemData {
        return SeparatorItemData().apply {
            if(withSidePadding) {
                sidePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
        }
    }
}
