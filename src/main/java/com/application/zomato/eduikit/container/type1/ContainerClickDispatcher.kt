/*
 * Routes clicks from many unrelated views through one View.OnClickListener. Each instance pairs a
 * target object with an integer clickId, and onClick picks a branch by that id, casts target to
 * the type that branch expects and calls into it. The clicked View argument is never read, so
 * everything comes from target. The id and target type must match, because a mismatched `as` cast
 * throws ClassCastException. Any id outside 0 to 11 is treated as the native OTP screen's resend
 * tap.
 */
package com.application.zomato.eduikit.container.type1

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.facebook.login.DeviceAuthDialog
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextType22Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ImageTextV2Type52Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ZV4ImageTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoView3Snippet
import okhttp3.FormBody
import org.json.JSONObject
import payments.zomato.paymentkit.PaymentKitGlobals
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPResendCallback
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFormUtils

/**
 * The listener holds target for its whole lifetime, so the snippet, holder or activity it was
 * built for stays reachable while the listener is attached.
 */
class ContainerClickDispatcher(
    val target: Any,
    val clickId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickId) {
            0 -> {
                with(target as ContainerSnippetType1) {
                    // A null data object or button gives a null action, and that null is still
                    // forwarded to interaction.
                    val rightButtonAction = currentData?.rightButtonData?.clickAction
                    interaction?.onRightButtonClicked(rightButtonAction)
                }
            }

            1 -> {
                with(target as DeviceAuthDialog) {
                    W7()
                }
            }

            2 -> {
                with(target as PhotoViewHolder) {
                    // Nothing is reported when no photo is bound. adapterPosition is read at click
                    // time, so it reflects the holder's position then.
                    photo?.let { listener?.onPhotoClicked(it, adapterPosition) }
                }
            }

            3 -> {
                with(target as ZMenuGallery) {
                    // Moves the gallery forward one page on each click.
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }

            4 -> {
                with(target as RadioButtonType3Snippet) {
                    // Forwards the container tap to the radio button, so the button's own click
                    // handling runs.
                    radioButton.performClick()
                }
            }

            5 -> {
                with(target as AddRatingSnippetType3Holder) {
                    // Click tracking needs the atomic UI kit to be set up
                    if (AtomicInitHolder.config != null) {
                        AtomicProviders.Tracking.trackClick(AtomicInitConfig, snippetData?.viewAllConfig?.bottomButton, null, 14)
                    }
                    // Shows every item by passing the full item count, so 7 items gives
                    // showItems(snippetData, 7) and a null list gives 0. The view-all button is
                    // then hidden, since there is nothing left to reveal.
                    showItems(snippetData, snippetData?.items?.size ?: 0)
                    viewAllButton.visibility = View.GONE
                }
            }

            6 -> {
                with(target as LinearLayout) {
                    // Re-dispatches the event as a click on the layout itself, which runs whatever
                    // listener that layout has.
                    performClick()
                }
            }

            7 -> {
                with(target as ImageTextType22Snippet) {
                    actionListener?.onImageTextType22Click(actionItemData)
                }
            }

            8 -> {
                with(target as ImageTextV2Type52Snippet) {
                    interaction?.onZV2ImageTextType52Click(snippetData?.clickAction)
                }
            }

            9 -> {
                with(target as ZV3ImageTextSnippetType34) {
                    // Only a switch with exactly two items is handled, and with any other count
                    // the tap does nothing.
                    snippetData?.switchData?.items?.let {
                        if (it.size == 2) {
                            snippetData?.switchData?.items?.forEach {
                                // Picks the first item whose isApplied is not true, which includes
                                // null. With [applied, not applied] the second item is sent, and
                                // if both are applied nothing is sent.
                                if (it.isApplied != true) {
                                    actionListener?.onV3ImageTextSnippetType34SwitchItemClicked(
                                        it, snippetData?.id
                                    )
                                    // forEach is inline, so this return leaves onClick entirely,
                                    // and at most one item is reported per tap.
                                    return
                                }
                            }
                        }
                    }
                }
            }

            10 -> {
                ZV4ImageTextSnippetType5.handleClick(target as ZV4ImageTextSnippetType5)
            }

            11 -> {
                with(target as PromoView3Snippet) {
                    // The tap is handled first, and tracking runs only after handleTap returns.
                    handleTap()
                    if (AtomicInitHolder.config != null) {
                        AtomicProviders.Tracking.trackClick(AtomicInitConfig, data, null, 14)
                    }
                }
            }

            else -> {
                // This branch is reached for every clickId not matched above.
                with(target as NativeOTPActivity) {
                    trackEvent("SDKNativeOtpResendTapped")
                    // Without a view model, only the tap event is tracked.
                    viewModel?.let { model ->
                        model.loadingState.postValue(true)
                        // Builds the resend form with track_id taken from the init model and data
                        // as a JSON string. For example, when retryCount is 2, data is
                        // {"retry_count":2}.
                        val requestBuilder = FormBody.Builder()
                        val retryData = JSONObject()
                        retryData.put("retry_count", model.retryCount)
                        PaymentFormUtils.addField(requestBuilder, "track_id", model.nativeOTPInitModel.trackId)
                        PaymentFormUtils.addField(requestBuilder, "data", retryData.toString())
                        val repository = model.repository
                        // The request is enqueued, not run inline, and its result goes to a
                        // NativeOTPResendCallback built around the view model's repository. If
                        // apiService is null, no request is made.
                        PaymentKitGlobals.apiService?.retryNativeOtp(requestBuilder.build())
                            ?.enqueue(NativeOTPResendCallback(repository))
                    }
                }
            }
        }
    }
}
