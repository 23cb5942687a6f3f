/*
 * Observes lifecycle values and dispatches on kind. Kinds 0 and 1 treat target as a function and
 * forward each value to it. Any other kind treats target as a
 * LocationDeliveryInstructionBottomSheet. Unless that sheet is disabled, it reads the sheet's
 * first InstructionsV4Data block to collect instruction checkboxes and audio notes, then either
 * greys out the submit button or calls proceed.
 */
package com.zomato.library.mediakit.reviews.writereview

import androidx.core.content.ContextCompat
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * target must match kind: a (Any?) -> Unit for 0 and 1 and the bottom sheet otherwise, or the cast
 * fails at runtime.
 */
class ReviewObserver(private val target: Any, private val kind: Int) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (kind) {

            0 -> (target as (Any?) -> Unit).invoke(value)
            1 -> (target as (Any?) -> Unit).invoke(value)
            else -> {
                val buttonData = value as ButtonData
                val sheet = target as LocationDeliveryInstructionBottomSheet
                if (sheet.isDisabled)
                    return
                // Only the first InstructionsV4Data among the sheet items is searched, and
                // checkbox items without checkBoxData are dropped; missing sheet data or no such
                // block yields null, which orEmpty below treats as an empty list.
                val checkBoxList: List<CheckBoxData>? = sheet.bottomSheetData?.items
                    ?.map { it.snippetData }
                    ?.filterIsInstance<InstructionsV4Data>()
                    ?.firstOrNull()
                    ?.items
                    ?.map { it.data }
                    ?.filterIsInstance<ImageTextCheckBox3Data>()
                    ?.mapNotNull { it.checkBoxData }
                val audioList = sheet.bottomSheetData?.items
                    ?.map { it.snippetData }
                    ?.filterIsInstance<InstructionsV4Data>()
                    ?.firstOrNull()
                    ?.items
                    ?.map { it.data }
                    ?.filterIsInstance<LocationAudioData>()

                // Without an uploaded audio note or a checked instruction the submit button stays disabled
                if (!checkBoxList.orEmpty().any { it.isChecked == true }
                    && !audioList.orEmpty().any { !it.uploadUrl.isNullOrEmpty() }) {
                    sheet.isDisabled = false
                    sheet.submitButton().apply {
                        isEnabled = false
                        isClickable = false
                        // The sushi_grey_500 background with the standard sushi corner radius
                        // marks the button as unavailable, together with the disabled and
                        // non-clickable flags.
                        ViewUtils.applyCornerBackground(
                            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                            ContextCompat.getColor(context, R.color.sushi_grey_500),
                            this
                        )
                    }
                } else {
                    sheet.proceed()
                }
            }
        }
    }
}
