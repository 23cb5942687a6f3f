/*
 * Routes each value from an observed source to one screen, chosen by the integer type fixed at
 * construction. onChanged casts target and value to the pair that type expects, then updates that
 * screen: search results, a toast, a location snapping config, review filter pills, a gift-card
 * overlay, a credit-line sign-up state, or finishing the host activity. Type and target must
 * agree, because each branch casts without checking and a mismatch throws ClassCastException. Any
 * type outside 0 to 5 falls to the retry bottom sheet branch.
 */
package com.zomato.dining.search.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import kotlin.Pair
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSignUpState
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.ui.utils.TextViewUtils

/**
 * target is declared nullable, but every branch casts it to a non-null type, so a null target
 * throws as soon as a value arrives.
 */
class ActionObserver(val target: Any?, val type: Int) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (type) {
            // The search fragment gets the raw value and must be handed a Resource.
            0 -> {
                (target as DiningSearchV14Fragment).handleSearchResource(value as Resource<Any>)
            }
            1 -> {
                (target as ZomatoPayV3CartFragment).apply {
                    (if (isAdded) this else null)?.activity?.also {
                        // The toast appears only while the fragment is added and its activity is
                        // neither finishing nor destroyed, so a message that arrives otherwise is
                        // dropped.
                        if (!it.isFinishing && !it.isDestroyed) {
                            Toast.makeText(
                                context,
                                value as String,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            // The snapping config goes into the host's location search controller; if no host is
            // held or it has no controller, the value is dropped.
            2 -> {
                (target as ConfirmLocationFragment).apply {
                    (hostRef?.get() as ConfirmLocationFragment.ConfirmLocationHost?)
                        ?.locationSearchController
                        ?.snappingConfigData?.value = value as ZomatoLocation.SnappingConfig
                }
            }
            3 -> {
                (target as ReviewDisplayFragment).apply {
                    // The Boolean in the pair chooses between refreshing the current adapter and
                    // replacing the pill data.
                    val (horizontalPillRvData, shouldAnimate) = value as Pair<HorizontalPillRvData?, Boolean>
                    // Without animation only the existing adapter rebinds, and the pill data in
                    // the pair is ignored.
                    if (!shouldAnimate) {
                        pillView?.adapter?.notifyDataSetChanged()
                    } else {
                        // A non-empty list shows both views with a gradient; null data or an empty
                        // list hides them.
                        if (!horizontalPillRvData?.horizontalListItems.isNullOrEmpty()) {
                            pillView?.setData(horizontalPillRvData?.apply {
                                shouldShowGradient = true
                            })
                            pillView?.visibility = View.VISIBLE
                            pillContainer?.visibility = View.VISIBLE
                        } else {
                            // Items are cleared only when the adapter reports some, so an empty or
                            // missing adapter is left alone.
                            val itemsCount = pillView?.adapter?.itemCount ?: 0
                            if (itemsCount > 0) {
                                pillView?.adapter?.clearAllItems()
                            }
                            pillView?.visibility = View.GONE
                            pillContainer?.visibility = View.GONE
                        }
                        // The layout request is posted, so it runs after the data and visibility
                        // changes above are applied.
                        pillView?.let { view -> view.post { view.requestLayout() } }
                    }
                }
            }
            4 -> {
                (value as NitroOverlayData).let {
                    (target as GiftCartFragment).apply {
                        (overlay as BaseNitroOverlay<NitroOverlayData>).setItem(it)
                        // Any non-zero overlay type hides the bottom view; zero leaves it as it
                        // was, and nothing here shows it again.
                        if (it.overlayType != 0) {
                            bottomView?.visibility = View.GONE
                        }
                        // Overlay type 1 also tells the view binding that the overlay is shown.
                        if (it.overlayType == 1) {
                            viewBinding().onOverlayShown()
                        }
                    }
                }
            }
            5 -> {
                (target as CreditLineWalletSignUpActivity).apply {
                    (value as CreditLineWalletSignUpState).let { state ->
                        when (state) {
                            is CreditLineWalletSignUpState.Success -> {
                                // On success the background and status bar use the same theme
                                // colour; the flag lets the window draw the status bar colour set
                                // below.
                                backgroundView?.background = ColorDrawable(ResourceUtils.getColorFromAttr(R.attr.themeColor100))
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                window.setStatusBarColor(ResourceUtils.getColorFromAttr(R.attr.themeColor100))
                                noContentView.visibility = View.GONE
                                // Each text is set before applyTextStyle runs on it.
                                creditLimitAmountText.apply {
                                    text = state.data.creditLimitAmount
                                    TextViewUtils.applyTextStyle(this)
                                }
                                gracePeriodMessageText.apply {
                                    text = state.data.gracePeriodMessage
                                    TextViewUtils.applyTextStyle(this)
                                }
                            }

                            is CreditLineWalletSignUpState.Loading -> {
                                // Loading only switches the no-content view to its loading state
                                // and leaves the rest of the screen unchanged.
                                noContentView.showLoadingState()
                            }

                            is CreditLineWalletSignUpState.Error -> {
                                // Error hands the activity itself to the no-content view.
                                noContentView.setErrorState(this)
                            }
                        }
                    }
                }
            }
            else -> {
                (target as RetryV2BottomSheetFragment).apply {
                    (if (isAdded) this else null)?.activity?.also {
                        // The activity is finished only while the fragment is added and the
                        // activity is still alive; otherwise the value is ignored.
                        if (!it.isFinishing && !it.isDestroyed) {
                            it.finish()
                        }
                    }
                }
            }
        }
    }
}
