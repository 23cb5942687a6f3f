package com.zomato.android.zcommons.bottomsheets

import android.view.View
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet

/** kind 1: the form sheet's second (sticky) bottom button runs its button's click action. */
class BottomSheetClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sheet = target as GenericFormBottomSheet
        sheet.viewModel?.bottomButton2LD?.value?.clickAction?.let { sheet.handleAction(it, true) }
    }
}
