/*
 * A RecyclerView holder that only keeps the Interaction handed to it at construction. The
 * interface gathers the callbacks an input row can raise: timer end, form field handling, edit,
 * focus, dropdown, animation end and button state changes.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData

class ZInputType3VH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onZInputType3TimerEnd(data: ActionItemData?)
        /**
         * Unlike the action callbacks, this one takes a non-null FormFieldData, so the caller must
         * have one in hand.
         */
        fun handleFormField(level: FormFieldData)
        fun onEditButtonClick(data: ActionItemData?)
        fun onFocusChange(hasFocus: Boolean)
        fun handleDropdownClick(data: ActionItemData?)
        fun onDetailPageAnimationCompleted()
        fun changeZInputType4BottomButtonState(isVisible: Boolean)
        fun updateButtonState(enable: Boolean)
    }
}
