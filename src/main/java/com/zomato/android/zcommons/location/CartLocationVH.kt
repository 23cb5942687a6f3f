package com.zomato.android.zcommons.location

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartLocationVH(itemView: View, val checkBox: CheckBox) : RecyclerView.ViewHolder(itemView) {

    constructor(itemView: View, interaction: Interaction?) : this(itemView, CheckBox(itemView.context)) {
        this.interaction = interaction
    }

    class CheckBoxData(val clickActionData: ActionItemData? = null, val isDisabled: Boolean? = null)

    class InfoContainerV3(val checkBoxData: CheckBoxData? = null)

    class InfoContainer(val clickAction: ActionItemData? = null, val nativeActionData: ActionItemData? = null)

    class CartLocationData(
        val infoContainerV3: InfoContainerV3? = null,
        val infoSelectionContainer: InfoContainer? = null,
        val infoContainerV2: InfoContainer? = null
    )

    interface Interaction {
        fun onCheckBoxClicked(actionItemData: ActionItemData?)
    }

    var cartLocationData: CartLocationData? = null
    var interaction: Interaction? = null

    val data: CartLocationData?
        get() = cartLocationData
    val locationData: CartLocationData?
        get() = cartLocationData
    val listener: Interaction?
        get() = interaction

    val compoundButton: CompoundButton
        get() = checkBox
}
