/*
 * Receives observed values through onChanged and sends each one to a different screen, chosen by
 * the type fixed at construction. Type 0 binds the cart's pay button, 1 tells the confirm-location
 * fragment its location changed, and 2 forwards snippets and a button to the reviews feed host.
 * Any other type opens the payment options screen from the retry sheet. The fragment must be the
 * class that its type casts to.
 */
package com.zomato.dining.zomatoPayV3.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.obp.ReviewsFeedHost
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class PaymentActionObserver(
    val fragment: Fragment,
    val type: Int,
) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                with(fragment as ZomatoPayV3CartFragment) {
                    val data = value as ButtonData?
                    binding.buttonWithLoader.setButtonData(data)
                    // This branch never makes the button visible. It only hides the button when
                    // the view model says the pay button should not show.
                    if (this.viewModel.shouldShowPayButton().not()) {
                        binding.buttonWithLoader.setVisibility(View.GONE)
                    }
                    binding.buttonWithLoader.setOnClickListener(ButtonClickListener(this, data, 0))
                }
            }

            1 -> {
                with(fragment as ConfirmLocationFragment) {
                    val data = value as Boolean?
                    if (data != null) {
                        this.onLocationUpdated()
                    }
                }
            }

            2 -> {
                with(fragment as ReviewDisplayFragment) {
                    // The value must be a non-null Pair holding a snippet list and a button. If
                    // the parent is not a ReviewsFeedHost, the update is dropped.
                    val data = value as Pair<*, *>
                    (parentFragment as? ReviewsFeedHost)?.onSnippetsUpdated(
                        data.first as List<BaseSnippetData?>,
                        data.second as ButtonData,
                    )
                }
            }

            else -> {
                with(fragment as RetryV2BottomSheetFragment) {
                    // Nothing is launched from a detached sheet or from an activity that is
                    // finishing or destroyed.
                    if (this.isAdded) {
                        activity?.let {
                            if (!it.isFinishing && !it.isDestroyed) {
                                val intent = Intent(it, PaymentsOptionsActivityV5::class.java)
                                (value as Bundle?)?.let { bundle -> intent.putExtras(bundle) }
                                // Because the host activity starts it, the result comes back to
                                // that activity, not to the fragment, under request code 9901.
                                it.startActivityForResult(intent, 9901)
                            }
                        }
                    }
                }
            }
        }
    }
}
