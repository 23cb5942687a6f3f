package com.application.zomato.eduikit.textfieldsnippet.type2

import android.view.View
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.dining.sneakpeek.SneakPeakActivity

/**
 * kind 1: the form sheet's header close button closes the sheet. kind 3: the sneak peek's bottom
 * tag runs its click action.
 */
class TextFieldClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as GenericFormBottomSheet).dismissSheet()
            3 -> (target as SneakPeakActivity).let { it.handleClickActions(it.initModel?.data?.bottomTagData?.clickAction) }
        }
    }
}
