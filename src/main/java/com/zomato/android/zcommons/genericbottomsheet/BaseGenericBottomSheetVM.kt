package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.ViewModel
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class BaseGenericBottomSheetVM : ViewModel() {
    var getBottomSheetData: GenericBottomSheetData? = null
}
