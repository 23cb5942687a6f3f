/*
 * Applies observed state to one of three screens, chosen by the type fixed at construction. Type 0
 * shows or hides the cart's tooltip snippet. Type 1 passes a map footer to the location fragment's
 * view model. Any other type switches the retry sheet's empty view between loading and error. The
 * fragment must match the class that its type casts to.
 */
package com.zomato.dining.zomatoPayV3.view

import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.GoOutAtomicProvider
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class PaymentStateObserver(
    val fragment: Fragment,
    val type: Int,
) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                with(fragment as ZomatoPayV3CartFragment) {
                    val data = value as SnippetResponseData?
                    val tooltipData = data?.takeIf { it.snippetData is TooltipSnippetType3Data }

                    if (tooltipData != null) {
                        binding.tooltipSnippet.visibility = View.VISIBLE
                        // When animation is requested, the tooltip slides on Y from
                        // collapsedOffset to its resting position 0f over animationDuration.
                        // Otherwise it gets a small elevation through translationZ instead.
                        if ((tooltipData.snippetData as? TooltipSnippetType3Data)?.shouldShowAnimation == true) {
                            ObjectAnimator.ofFloat(
                                binding.tooltipSnippet,
                                View.TRANSLATION_Y,
                                collapsedOffset,
                                0f,
                            ).run {
                                duration = animationDuration
                                start()
                                addListener(TooltipAnimatorListener(this@with))
                            }
                        } else {
                            binding.tooltipSnippet.translationZ =
                                ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
                        }

                        if (androidx.compose.foundation.text.y.a != null) {
                            GoOutAtomicProvider.trackImpression(
                                (tooltipData.snippetData as? TooltipSnippetType3Data)?.tooltipContainerData,
                            )
                        }
                        // The data is bound after the visibility and animation setup, on every
                        // matching emission.
                        binding.tooltipSnippet.setData(tooltipData.snippetData as? TooltipSnippetType3Data)
                    } else {
                        binding.tooltipSnippet.visibility = View.GONE
                    }
                }
            }

            1 -> {
                with(fragment as ConfirmLocationFragment) {
                    val data = value as LocationMapFooter?
                    viewmodel.setLocationMapFooter(data!!)
                }
            }

            else -> {
                with(fragment as RetryV2BottomSheetFragment) {
                    // Loading or error state is applied only while the sheet is attached and its
                    // activity is neither finishing nor destroyed.
                    if (this.isAdded) {
                        val activity = this.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            // The value must be a non-null Boolean: true shows loading and false
                            // shows the error state.
                            if (value as Boolean) {
                                noContentView?.showLoading()
                            } else {
                                noContentView?.setErrorState(activity)
                            }
                        }
                    }
                }
            }
        }
    }
}
