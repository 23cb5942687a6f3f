package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Bottom sheet that takes the user's input; its buttons hand their click action, the typed text
 * and the picked data to [actionListener].
 */
class ActionInputBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    interface ActionListener {
        fun onButtonClicked(clickAction: ActionItemData?, inputText: String?, inputData: Any?)
    }

    var actionListener: ActionListener? = null
    var inputText: String? = null
    var inputData: Any? = null
}
