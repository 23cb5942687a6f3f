/*
 * Binds cart location data to a row's views and routes taps to listener objects built from this
 * holder and a number. setData writes the three titles and the checkbox state and keeps the data
 * in cartLocationData; data, locationData and listener are read-only views of that field and of
 * interaction. Only the secondary constructor attaches listeners and sets the interaction.
 */
package com.zomato.android.zcommons.location

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.bottomsheet.alert.PrimaryActionClickListener
import com.application.edition.commons.bottomsheet.alert.SecondaryActionClickListener
import com.application.edition.commons.bottomsheet.form.FormClickListener
import com.application.edition.commons.bottomsheet.form.SnippetClickListener
import com.application.zomato.district.R
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The location snippet over the views of itemView: its two info rows and the checkbox row with its title. */
class CartLocationVH(itemView: View, val checkBox: CheckBox) : RecyclerView.ViewHolder(itemView) {

    /**
     * A view missing from itemView is skipped; a missing checkbox is replaced by a new CheckBox
     * that is never added to the layout, so checkBox is never null and setData can still set it.
     */
    constructor(itemView: View, interaction: Interaction?) : this(itemView, itemView.findViewById(R.id.checkbox) ?: CheckBox(itemView.context)) {
        this.interaction = interaction
        // Listeners are attached once here; setData only changes text and checked state, so
        // rebinding a row keeps them.
        itemView.findViewById<View>(R.id.info_selection_container)?.setOnClickListener(FormClickListener(this, 2))
        itemView.findViewById<View>(R.id.info_container_v2)?.setOnClickListener(SnippetClickListener(this, 5))
        itemView.findViewById<View>(R.id.info_container_v3)?.setOnClickListener(PrimaryActionClickListener(this, 3))
        itemView.findViewById<View>(R.id.checkbox_title)?.setOnClickListener(SecondaryActionClickListener(this, 3))
    }

    class InfoContainerV3(@SerializedName("checkbox") val checkBoxData: CheckBoxData? = null) : Serializable

    /**
     * One tappable info row: its title is shown, and its click and native actions form the pair
     * that Interaction.onInfoContainerClicked takes.
     */
    class InfoContainer(
        @SerializedName("title") val title: TextData? = null,
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @SerializedName("native_action") val nativeActionData: ActionItemData? = null
    ) : Serializable

    /**
     * A row missing from the JSON leaves its view with null text.
     */
    class CartLocationData(
        @SerializedName("info_container_v3") val infoContainerV3: InfoContainerV3? = null,
        @SerializedName("info_selection_container") val infoSelectionContainer: InfoContainer? = null,
        @SerializedName("info_container_v2") val infoContainerV2: InfoContainer? = null
    ) : Serializable

    interface Interaction {
        fun onCheckBoxClicked(actionItemData: ActionItemData?)
        /**
         * nativeAction defaults to null, so a caller with one action can pass only clickAction.
         */
        fun onInfoContainerClicked(clickAction: ActionItemData?, nativeAction: ActionItemData? = null)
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

    fun setData(data: CartLocationData?) {
        cartLocationData = data
        // A null data or title clears the text; the checkbox is checked only when isChecked is
        // exactly true, so null unchecks it.
        itemView.findViewById<TextView>(R.id.info_selection_container)?.text = data?.infoSelectionContainer?.title?.text
        itemView.findViewById<TextView>(R.id.info_container_v2)?.text = data?.infoContainerV2?.title?.text
        itemView.findViewById<TextView>(R.id.checkbox_title)?.text = data?.infoContainerV3?.checkBoxData?.title?.text
        checkBox.isChecked = data?.infoContainerV3?.checkBoxData?.isChecked == true
    }
}
