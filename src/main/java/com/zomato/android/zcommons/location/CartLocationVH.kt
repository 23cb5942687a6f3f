package com.zomato.android.zcommons.location

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartLocationVH(itemView: View, val checkBox: CheckBox) : RecyclerView.ViewHolder(itemView) {

    class CheckBoxData(val clickActionData: ActionItemData? = null, val isDisabled: Boolean? = null)

    class InfoContainerV3(val checkBoxData: CheckBoxData? = null)

    class CartLocationData(val infoContainerV3: InfoContainerV3? = null)

    interface Interaction {
        fun onCheckBoxClicked(actionItemData: ActionItemData?)
    }

    var cartLocationData: CartLocationData? = null
    var interaction: Interaction? = null

    val compoundButton: CompoundButton
        get() = checkBox
}
