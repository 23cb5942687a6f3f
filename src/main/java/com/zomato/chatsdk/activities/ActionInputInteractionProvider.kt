/*
 * Routes stepper, max-quantity and radio-button callbacks from a bottom sheet's items by changing
 * the item data in place and pushing each change back to the owning fragment. A stepper change
 * follows a fixed order: work out the target count, check it against its bound, store it, update
 * the stepper views through the fragment's companion helper, notify the fragment's stepper
 * listener with the header and group ids, then refresh the UI. A radio selection rewrites the
 * selection flags across the sheet's list and re-binds the helper adapter.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.helpers.BottomSheetInteractionProvider
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.helpers.ScreenSizeHelper
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data

class ActionInputInteractionProvider(val fragment: ActionInputBottomSheetFragmentType1) :
    BottomSheetInteractionProvider() {

    override fun onMaxQuantityBreached(data: ItemSelectionV2Data) {
        data.maxQuantityBreachString?.let { maxQuantityBreachString ->
            ScreenSizeHelper.showToast(fragment, maxQuantityBreachString)
        }
    }

    override fun onStepperIncrement(data: ItemSelectionV2Data, id1: String?, id2: String?, id3: String?) {
        // A missing interval steps by 1. Example: count 4, interval 3 and maxCount 6 give a target
        // of 7, which is over 6, so the breach message is toasted (if there is one) and nothing
        // changes.
        val change = data.stepperInterval ?: 1
        val targetCount = data.stepperCount + change
        // A null maxCount means there is no upper bound.
        val maxStepperCount = data.maxCount ?: Int.MAX_VALUE
        if (targetCount > maxStepperCount) {
            data.maxQuantityBreachString?.let { maxQuantityBreachString ->
                ScreenSizeHelper.showToast(fragment, maxQuantityBreachString)
            }
            return
        }
        // The count is stored before updateStepper and the listener run, so both see the new
        // value.
        data.stepperCount = targetCount
        ActionInputBottomSheetFragmentType1.updateStepper(fragment, id1, id2, id3, data.stepperCount, change)
        fragment.stepperListener?.onStepperChanged(fragment.headerId, fragment.groupId, id1, id2, id3, data.stepperCount)
        fragment.refreshUi()
    }

    override fun onStepperDecrement(data: ItemSelectionV2Data, id1: String?, id2: String?, id3: String?) {
        val change = data.stepperInterval ?: 1
        // Only a negative result is rejected, so the count can reach exactly 0. With count 2 and
        // interval 3 the tap is ignored silently, with no toast.
        val targetCount = data.stepperCount - change
        if (targetCount < 0) {
            return
        }
        data.stepperCount = targetCount
        // The change is negated so updateStepper receives the step with its direction.
        ActionInputBottomSheetFragmentType1.updateStepper(fragment, id1, id2, id3, data.stepperCount, -1*change)
        fragment.stepperListener?.onStepperChanged(fragment.headerId, fragment.groupId, id1, id2, id3, data.stepperCount)
        fragment.refreshUi()
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        fragment.bottomSheetData?.listData?.let { listData ->
            for (item in listData.filterIsInstance<ZRadioButton3Data>()) {
                // An item is selected only when its id equals the chosen item's id. List entries
                // of other types are left untouched.
                item.isSelected = item.id == data?.id
            }
        }
        fragment.bottomSheetData?.listData?.let {
            fragment.helperAdapter?.setData(it)
        }
        // Only this action type copies the radio item's click action onto the sheet's primary
        // action. For other types the primary action keeps its current click action.
        if (data?.clickAction?.actionType == "change_message_sending_client_id") {
            fragment.bottomSheetData?.primaryAction?.clickAction = data?.clickAction
        }
    }
}
