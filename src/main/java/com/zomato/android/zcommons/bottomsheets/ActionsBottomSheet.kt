package com.zomato.android.zcommons.bottomsheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// The actions sheet, with only the member its height runnable uses; nothing opens it yet.
class ActionsBottomSheet : BottomSheetDialogFragment() {

    // The share of the screen height that the sheet may take at most.
    var heightRatio: Float = 0.6f
}
