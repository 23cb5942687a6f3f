/*
 * Routes secondary clicks the same way: one listener instance holds a target and an integer
 * clickId. onClick casts target to the type tied to that id and triggers an action on it, such as
 * a bottom button, a previous-page move, an upload retry, a tooltip or a secondary tap. The
 * clicked View is not used. A target that does not match its id makes the cast throw
 * ClassCastException, and ids outside 0 to 13 go to the native OTP screen's submit path.
 */
package com.application.zomato.eduikit.container.type1

import android.view.View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.application.zomato.eduikit.searchbarsnippet.type1.EdSearchBarSnippetType1
import com.zomato.android.zmediakit.photos.photos.model.UploadStatus
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippet
import com.zomato.ui.lib.organisms.snippets.footer.FooterType3Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextType23Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ImageTextV2Type52Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ZV4ImageTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoView3Snippet
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

/**
 * These ids are independent of ContainerClickDispatcher's ids: the same number selects a different
 * branch and target type in each class.
 */
class ContainerEditClickDispatcher(
    val target: Any,
    val clickId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickId) {
            0 -> {
                with(target as ContainerSnippetType1) {
                    // Uses the bottom-right button's action, not the right button handled by
                    // ContainerClickDispatcher.
                    val rightButtonAction = currentData?.rightBottomButtonData?.clickAction
                    interaction?.onRightBottomButtonClicked(rightButtonAction)
                }
            }

            1 -> {
                with(target as EdSearchBarSnippetType1) {
                    // Sends the right button's action together with the search text as it is at
                    // tap time. A null search bar passes null text.
                    interaction?.onActionItemSelected(data?.rightButtonData?.clickAction, searchBar?.getCurrentText())
                }
            }

            2 -> {
                with(target as LocationSearchAdapter) {
                    // Reports the fixed source string location_page every time, whatever rows the
                    // adapter holds.
                    listener?.onLocationClick("location_page")
                }
            }

            3 -> {
                with(target as PhotoViewHolder) {
                    val currentPhoto = photo
                    // A retry is requested only when the bound photo's upload has failed. Other
                    // statuses and a missing photo are ignored, and the photo itself is not passed
                    // to the listener.
                    if (currentPhoto?.uploadStatus is UploadStatus.Failed)
                        currentPhoto.let {
                            listener?.onRetryClicked()
                        }
                }
            }

            4 -> {
                with(target as ZMenuGallery) {
                    // Moves the gallery back one page, the reverse of ContainerClickDispatcher id
                    // 3.
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }

            5 -> {
                with(target as RadioButtonType3Snippet) {
                    // Click tracking needs the atomic UI kit to be set up
                    if (AtomicInitHolder.config != null) {
                        // This branch only records the click and does not change the radio
                        // selection.
                        AtomicProviders.Tracking.trackClick(AtomicInitConfig, currentData, null, 14)
                    }
                }
            }

            6 -> {
                with(target as CalculationSnippet) {
                    // Passes the whole snippet data rather than a click action.
                    actionListener?.onCalculationItemClick(data)
                }
            }

            7 -> {
                with(target as FooterType3Snippet) {
                    actionListener?.onFooterType3Clicked(data?.clickAction)
                }
            }

            8 -> {
                with(target as ImageTextType23Snippet) {
                    (actionData?.clickAction?.actionData as? DeeplinkActionData)?.let {
                        // The deeplink action data is changed in place before forwarding, so the
                        // listener receives it with this request code, and the value stays set for
                        // later taps. Other action data types are forwarded unchanged.
                        it.requestCode = 103
                    }
                    actionListener?.onImageTextType23Click(actionData)
                }
            }

            9 -> {
                with(target as ImageTextV2Type52Snippet) {
                    // Runs the snippet's own click listener, so this tap behaves like a tap on the
                    // snippet.
                    callOnClick()
                }
            }

            10 -> {
                with(target as ZV3ImageTextSnippetType34) {
                    actionListener?.onV3ImageTextSnippetType34TooltipButtonClicked(snippetData)
                }
            }

            11 -> {
                ZV4ImageTextSnippetType5.handleSecondaryClick(target as ZV4ImageTextSnippetType5)
            }

            12 -> {
                with(target as PromoView3Snippet) {
                    handleTap()
                    if (AtomicInitHolder.config != null) {
                        // Unlike ContainerClickDispatcher id 11, tracking here reports only the
                        // top container's display code, not the whole data object.
                        AtomicProviders.Tracking.trackClick(AtomicInitConfig, data?.topContainer?.displayCode, null, 14)
                    }
                }
            }

            13 -> {
                with(target as TipsSnippetType3) {
                    // Each tap inverts the current checked state.
                    toggleButton.isChecked = !toggleButton.isChecked
                }
            }

            else -> {
                with(target as NativeOTPActivity) {
                    // Submits from the layout's edit text when the layout is visible, and from
                    // otpEditText otherwise. If the chosen field or its text is null, nothing is
                    // submitted.
                    if(edittextLayout?.visibility == View.VISIBLE)
                    {
                        edittextLayout?.editText?.text?.let { submitOtp(it.toString())}
                    }
                    else{
                        otpEditText?.text?.let { submitOtp(it.toString())}
                    }

                }
            }
        }

    }
}
