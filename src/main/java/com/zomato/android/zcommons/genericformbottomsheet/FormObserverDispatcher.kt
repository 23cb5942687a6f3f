/*
 * Routes an observed value to one of several screens chosen by caseId. For each case, target is
 * cast to the class that case expects and value to that case's data type, so the two must be built
 * together or a cast fails. The cases cover the form sheet's bottom buttons, an address tag
 * toggle, a search screen's progress state, feedback list item updates and, for any other id,
 * closing a gift-card screen's activity.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.commons.helpers.ActionHelper
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment

class FormObserverDispatcher(
    val target: Any?,
    val caseId: Int
) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val data = value as GenericBottomSheetData.HorizontalBottomButtons?
                val fragment = target as GenericFormBottomSheet
                with(fragment) {
                    // The row is shown only when both buttons are present; if either is missing,
                    // or data is null, the whole row is hidden.
                    if (data?.leftButtonData != null && data.rightButtonData != null) {
                        horizontalButtonsLinearLayout.visibility = View.VISIBLE
                        data.leftButtonData?.let {
                            // The weights split the row: with proportionateWidth 0.3 the left
                            // button gets 0.7 and the right gets 0.3, and a null proportion gives
                            // the left button weight 1.
                            ActivityResolver.setViewWeight(leftBottomButton, 1 - (data.proportionateWidth ?: 0f))
                        }
                        data.rightButtonData?.let {
                            ActivityResolver.setViewWeight(rightBottomButton, data.proportionateWidth)
                        }
                        // The sheet height is recomputed after the row becomes visible, and only
                        // once the fragment has a view.
                        view?.let { setupRootView(it, computeSheetHeight()) }
                    } else {
                        horizontalButtonsLinearLayout.visibility = View.GONE
                    }
                }
            }

            1 -> {
                val data = value as AddressTag?
                val fragment = target as LocationTagItemVH
                with(fragment) {
                    // The toggle is selected exactly when the observed tag equals this holder's
                    // tag; with both a null value and a null tagWithSelection, the comparison is
                    // null == null and the toggle selects.
                    toggleButton.setSelectedState(data == tagWithSelection?.addressTag)
                    // The colors follow the new selection state, so this call must come after
                    // setSelectedState.
                    updateToggleColors()
                }
            }

            2 -> {
                val data = value as Boolean?
                val fragment = target as LocationSearchFragment
                with(fragment) {
                    // A null value is ignored, and nothing is touched unless the fragment is
                    // added, because context and binding are used below.
                    if (data != null) {
                        if (this.isAdded) {
                            // The same color fills both the progress overlay and the full-mode
                            // root.
                            val bgColor = if (isDarkTheme) {
                                ActivityResolver.getColor(context, ColorToken.COLOR_BASE_SLATE_800)
                            } else {
                                ActivityResolver.getColor(context, ColorToken.COLOR_BACKGROUND_SECONDARY)
                            }
                            binding.halfModeProgress.setBackgroundColor(bgColor)
                            binding.rlFullModeRoot.setBackgroundColor(bgColor)
                            binding.halfModeProgress.visibility = if (data) View.VISIBLE else View.GONE
                            if (data) {
                                // The keyboard is hidden only when progress is shown; hiding
                                // progress leaves the keyboard as it is.
                                ActionHelper.hideKeyboard(this.activity)
                            }
                        }
                    }
                }
            }

            3 -> {
                val data = value as List<Pair<Int, Any?>>?
                val fragment = target as FeedbackFragment
                with(fragment) {
                    // Each pair is (item position, new item value), applied in list order.
                    data!!.forEach {
                        adapter.updateItem(it.first, it.second)
                    }
                }
            }

            else -> {
                // Any caseId outside 0 to 3 lands here, and value is not read.
                val fragment = target as GiftCardClaimFragment
                with(fragment) {
                    if (this.isAdded) {
                        activity?.let {
                            // The chain yields null for an activity that is finishing or
                            // destroyed, so finish is called only on a live activity.
                            if (!it.isFinishing && !it.isDestroyed) {
                                it
                            } else {
                                null
                            }
                        }?.finish()
                    }
                }
            }
        }
    }
}
