/*
 * Applies an observed value to one of four owners, selected by the branch fixed at construction.
 * Branch 0 lays out a pair of side-by-side bottom buttons on a generic sheet and sizes them from a
 * width ratio. Branch 1 forwards the value to a function owner. Branch 2 picks the continue button
 * colour on a location screen from the disabled flag and the view model's current button data. Any
 * other branch reloads a gift-card cart and tracks an event through Jumbo.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.view.ViewGroup
import com.application.zomato.district.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEvent
import com.zomato.android.zcommons.utils.ButtonBinder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment

// Shared observer; branch selects which owner it serves and how the value is applied.
class ButtonsObserver(private val owner: Any, private val branch: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        val target = owner

        when (branch) {
            0 -> {
                val appliedValue = value as GenericBottomSheetData.HorizontalBottomButtons?
                (target as BaseGenericBottomSheet).run {
                    // The row is shown only when both the left and right button data exist; if
                    // either is missing, the row and its separator are hidden.
                    if (appliedValue?.leftButtonData != null && appliedValue?.rightButtonData != null) {
                        horizontalButtonsLinearLayout.visibility = View.VISIBLE
                        // The separator shows only when showTopSeparator is exactly true; false
                        // and null both hide it.
                        bottomNitroZSeparator.visibility = appliedValue?.showTopSeparator.takeIf { it == true }?.run { View.VISIBLE } ?: View.GONE
                        // Without proportionateWidth the ratio is 0.5, giving a left weight of
                        // 0.5/1.5 ≈ 0.333 and a right weight of 0.667; a ratio of 1 gives 0.5 to
                        // each side.
                        val width = appliedValue?.proportionateWidth ?: 1f/2
                        // Left button takes width / (1 + width) of the row, right button the rest
                        val lWeight = width/(1+width)
                        val rWeight = 1 - lWeight

                        // Each side sets its layout weight first, then styles the view through
                        // ButtonBinder, then binds it.
                        appliedValue?.leftButtonData?.let { leftData ->
                            leftBottomButton.setLayoutWeight(lWeight)
                            ButtonBinder.applyButtonData(leftBottomButton as? ViewGroup, appliedValue?.leftButtonData)
                            bindButton(leftData, leftBottomButton)
                        }

                        appliedValue?.rightButtonData?.let { rightData ->
                            rightBottomButton.setLayoutWeight(rWeight)
                            ButtonBinder.applyButtonData(rightBottomButton as? ViewGroup, appliedValue?.rightButtonData)
                            bindButton(rightData, rightBottomButton)
                        }

                        // Runs once, after both sides are configured.
                        updateBottomButton2()
                    } else {
                        horizontalButtonsLinearLayout.visibility = View.GONE
                        bottomNitroZSeparator.visibility = View.GONE
                    }
                }
            }
            1 -> {
                val it = value
                (target as ((Any?) -> Unit)).invoke(it)
            }
            2 -> {
                val buttonDisable = value as Boolean?
                (target as ConfirmLocationFragment).run {
                    // A null flag greys the button out. For a non-null flag, the colour comes from
                    // the view model's buttonData: grey when isActionDisabled is 1, else the
                    // data's own colour if it is set, else the themeColor500 attribute.
                    buttonDisable?.let {
                            val data = viewmodel.buttonData.value as ButtonData?
                            if (data != null && data.isActionDisabled == 1)
                                continueButton?.setButtonColor(ResourceUtils.getColor(context, R.color.sushi_grey_200))
                            else data?.color?.let { continueButton?.setButtonColorData(it) }
                                    ?: continueButton?.setButtonColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
                        } ?: continueButton?.setButtonColor(ResourceUtils.getColor(context, R.color.sushi_grey_200))
                }
            }
            else -> {
                (target as GiftCartFragment).run {
                    // Reloads the cart with a null argument. The event below is tracked even when
                    // giftCardViewModel is null and no reload happens.
                    giftCardViewModel?.loadCart(null)
                }
                val builder = JumboEvent.builder()
                // The event carries only this fixed name and no further fields.
                builder.eventName = "GiftCardCartProfileUpdated"
                Jumbo.trackEvent(builder.build())
            }
        }
    }
}
