/*
 * Builds the sheet's view in code: a vertical column of checkbox rows taken from the sheet data,
 * then the submit button. Each checkbox toggle posts buttonData's current value again, so its
 * observer runs once more. That observer is registered in onViewCreated and is then given the
 * data's bottom button, or an empty one. proceed enables and styles the button, and the button
 * reference is cleared when the view is destroyed.
 */
package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.application.zomato.district.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.reviews.writereview.ReviewObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.ImageTextCheckBox3View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data

/**
 * The delivery instructions of an address: a checkbox row per instruction and a submit button,
 * which is enabled once an instruction is checked or a recorded note is uploaded.
 */
class LocationDeliveryInstructionBottomSheet : BottomSheetDialogFragment() {

    var bottomSheetData: GenericFormBottomSheetData? = null
    var isDisabled = false
    /** The submit button's data; every change checks the instructions again. */
    val buttonData = MutableLiveData<ButtonData>()
    private var submit: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Only the first InstructionsV4Data among the items is used, and only its rows whose data
        // is ImageTextCheckBox3Data. With no sheet data or no such block, the column holds only
        // the button.
        bottomSheetData?.items?.map { it.snippetData }?.filterIsInstance<InstructionsV4Data>()?.firstOrNull()?.items
            ?.mapNotNull { it.data as? ImageTextCheckBox3Data }?.forEach { row ->
                root.addView(ImageTextCheckBox3View(context).apply {
                    currentData = row
                    checkBox?.isChecked = row.checkBoxData?.isChecked == true
                    // Setting the value to itself still notifies the observer on every toggle.
                    checkBox?.setOnCheckedChangeListener { _, _ -> buttonData.value = buttonData.value }
                })
            }
        submit = ZButton(context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonData.observe(viewLifecycleOwner, ReviewObserver(this, 2))
        // A missing bottom button falls back to an empty ButtonData, so this never posts null.
        buttonData.value = bottomSheetData?.bottomButton ?: ButtonData()
    }

    /**
     * Throws IllegalStateException if it is called before onCreateView or after onDestroyView.
     */
    fun submitButton(): ZButton = checkNotNull(submit)

    /** Enables the submit button with its data. */
    fun proceed() {
        submitButton().apply {
            setButtonData(buttonData.value)
            isEnabled = true
            isClickable = true
            ViewUtils.applyCornerBackground(
                ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                ContextCompat.getColor(context, R.color.sushi_red_500),
                this
            )
        }
    }

    /**
     * Drops the button reference so that the destroyed view is not kept past its lifecycle.
     */
    override fun onDestroyView() {
        submit = null
        super.onDestroyView()
    }
}
