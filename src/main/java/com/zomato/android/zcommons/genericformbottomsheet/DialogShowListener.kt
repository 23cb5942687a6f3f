package com.zomato.android.zcommons.genericformbottomsheet

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the form sheet fully expanded once its dialog shows. */
class DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
