package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data

/**
 * What the rows of a chat bottom sheet report: stepper taps, a breached quantity cap and a picked
 * radio row. Each sheet overrides the ones it handles.
 */
open class BottomSheetInteractionProvider {
    open fun onMaxQuantityBreached(data: ItemSelectionV2Data) = Unit

    open fun onStepperIncrement(data: ItemSelectionV2Data, id1: String?, id2: String?, id3: String?) = Unit

    open fun onStepperDecrement(data: ItemSelectionV2Data, id1: String?, id2: String?, id3: String?) = Unit

    open fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) = Unit
}
