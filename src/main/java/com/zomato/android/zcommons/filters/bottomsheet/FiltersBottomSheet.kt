package com.zomato.android.zcommons.filters.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The filters sheet; its close icon dismisses it.
 */
open class FiltersBottomSheet : BottomSheetDialogFragment() {

    fun onCloseClick() = dismiss()
}
