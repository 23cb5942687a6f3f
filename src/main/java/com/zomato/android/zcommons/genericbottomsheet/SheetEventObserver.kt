/*
 * Applies an observed value to one of three owners chosen by the fixed branch: the first bottom
 * button of a generic sheet, a location screen's current-location refresh, or the message text of
 * a native OTP activity. The button branch stores the applied data on the sheet. It then adjusts
 * margins depending on whether a second bottom button exists and on the sheet type. It finishes
 * with updateBottomButtons whether or not data arrived. The refresh branch ignores the value
 * itself.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.view.ViewGroup
import com.application.zomato.district.R
import com.zomato.android.zcommons.utils.ButtonBinder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

// Shared observer; branch selects which owner it serves and how the value is applied.
class SheetEventObserver(private val owner: Any, private val branch: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        val target = owner

        when (branch) {
            0 -> {
                val appliedValue = value as ButtonData?
                (target as BaseGenericBottomSheet).run {
                    if (appliedValue == null) {
                        bottomButton1.visibility = View.GONE
                    } else {
                        // Missing type and size become "solid" and "large", so the "text"/"small"
                        // margin case below applies only when the data sets both values itself.
                        appliedValue?.type = appliedValue?.type ?: "solid"
                        appliedValue?.size = appliedValue?.size ?: "large"
                        bindButton(appliedValue, bottomButton1)
                        // Stored on the sheet before the checks below, which read the data back
                        // from this field.
                        bottomButton1Data = appliedValue
                        ButtonBinder.applyButtonData(bottomButton1 as? ViewGroup, appliedValue)

                        // With no second button, the button gets the extra spacing as its bottom
                        // margin. Posting requestLayout lets it run after that margin is set. With
                        // a second button, a small text button gets mini top and macro bottom
                        // margins instead.
                        if (viewModel?.bottomButton2Exists != true) {
                            bottomButton1.post(Runnable { bottomButton1.requestLayout() })
                            (bottomButton1.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = ResourceUtils.getDimenPx(R.dimen.sushi_spacing_extra)
                        } else if (bottomButton1Data?.type == "text" && bottomButton1Data?.size == "small") {
                            (bottomButton1.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ResourceUtils.getDimenPx(R.dimen.sushi_spacing_mini)
                            (bottomButton1.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = ResourceUtils.getDimenPx(R.dimen.sushi_spacing_macro)
                        }

                        // This check runs after the ones above, so for this sheet type the macro
                        // top margin overrides the mini one.
                        if (sheetData?.type == BaseGenericBottomSheet.TOP_MARGIN_SHEET_TYPE) {
                            (bottomButton1.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ResourceUtils.getDimenPx(R.dimen.sushi_spacing_macro)
                        }
                    }
                    // Runs for null data too, after the button has been hidden.
                    updateBottomButtons()
                }
            }
            1 -> {
                (target as ConfirmLocationFragment).run {
                    // The observed value is not read; any emission triggers a refresh.
                    refreshCurrentLocation()
                }
            }
            else -> {
                // Nothing is set when messageView is null.
                val s = value as String?
                (target as NativeOTPActivity).messageView?.text = s
            }
        }
    }
}
