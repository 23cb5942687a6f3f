package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Bottom sheet that takes the user's input; its buttons hand their click action, the typed text
 * and the picked data to [actionListener].
 */
class ActionInputBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    interface ActionListener {
        fun onButtonClicked(clickAction: ActionItemData?, inputText: String?, inputData: Any?)
    }

    /** Told of every stepper change, with the sheet's header and group ids and the row's ids. */
    interface StepperListener {
        fun onStepperChanged(headerId: String?, groupId: String?, id1: String?, id2: String?, id3: String?, count: Int)
    }

    class BottomSheetData(
        val listData: List<UniversalRvData>? = null,
        val primaryAction: ButtonData? = null
    )

    var actionListener: ActionListener? = null
    var inputText: String? = null
    var inputData: Any? = null
    var stepperListener: StepperListener? = null
    var headerId: String? = null
    var groupId: String? = null
    var bottomSheetData: BottomSheetData? = null
    var helperAdapter: UniversalAdapter? = null

    /** Binds the sheet's rows again, so they show the data's current state. */
    fun refreshUi() {
        bottomSheetData?.listData?.let { helperAdapter?.setData(it) }
    }

    companion object {
        /** Called-members-only: the stepper row reads its count back from the data on refreshUi. */
        @JvmStatic
        fun updateStepper(fragment: ActionInputBottomSheetFragmentType1, id1: String?, id2: String?, id3: String?, count: Int, change: Int) = Unit
    }
}
