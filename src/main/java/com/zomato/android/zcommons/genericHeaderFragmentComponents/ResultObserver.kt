/*
 * Delivers a LiveData value to one of five fragments, picked by kind, and the fragment passed in
 * must be of the type that kind casts to. Kind 0 sends a resource status to the home list
 * handlers. Kind 1 rebuilds the dining search header, and kind 2 forwards text to the location
 * view model. Kind 3 fills in the gift card summary header. Any other kind handles a CVV re-cache
 * result: a cached success returns a consent map and finishes the activity, and a failure shows a
 * toast.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.application.zomato.district.R
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.Resource
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.walletkit.giftCard.purchaseFlow.ui.ActionClickListener
import com.zomato.walletkit.giftCard.purchaseFlow.ui.CloseClickListener
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.recachecard.ReCacheCVVResult
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer

class ResultObserver(val fragment: Fragment, val kind: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // This cast is unchecked, so element types aren't verified here; a status other
                // than these three is ignored.
                val resource = data as Resource<List<UniversalRvData>>
                val homeFragment = fragment as HomeListGenericHeaderFragment
                when (resource.status) {
                    Resource.Status.SUCCESS -> homeFragment.handleSuccess(resource)
                    Resource.Status.ERROR -> homeFragment.handleError()
                    Resource.Status.LOADING -> homeFragment.handleLoading()
                    else -> Unit
                }
            }
            1 -> {
                val snippetData = data as UniversalRvData?
                val searchFragment = fragment as DiningSearchV14Fragment
                // The old header is removed on every emission, so a null or non-type-30 value
                // leaves the container empty.
                searchFragment.headerContainer?.removeAllViews()
                if (snippetData is ImageTextSnippetDataType30) {
                    // Each emission builds a new renderer and view holder; the holder's view is
                    // added before it is bound.
                    val renderer = ImageTextViewRendererType30(searchFragment.getInteractionListener())
                    searchFragment.headerContainer?.let { container ->
                        val holder = renderer.createViewHolder(container)
                        container.setPaddingFromDimens(R.dimen.size_30, R.dimen.sushi_spacing_macro, R.dimen.size_30)
                        container.addView(holder.itemView)
                        holder.bind(snippetData)
                    }
                }
            }
            2 -> {
                val text = data as String?
                val locationFragment = fragment as ConfirmLocationFragment
                // Null text is dropped and never reaches the view model.
                if (text != null) {
                    locationFragment.viewmodel.onTextReceived(text)
                }
            }
            3 -> {
                val headerData = data as HeaderData?
                val giftCardFragment = fragment as GiftCardOrderSummaryFragment
                // The close listener is attached only while the fragment is added and its activity
                // is neither finishing nor destroyed; the title and button below are updated
                // either way.
                giftCardFragment.takeIf { it.isAdded }?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let {
                        giftCardFragment.closeButton?.setOnClickListener(CloseClickListener(it))
                    }
                // The title is set even when headerData is null, which gives a null title.
                giftCardFragment.titleView?.setZTextData(ZTextData.create(35, headerData?.title))
                // Only the first button is used; with none, the action button keeps its previous
                // setup and listener.
                val buttonData = headerData?.buttonList?.let { safeGet(0, it) }
                if (buttonData != null) {
                    giftCardFragment.actionButton?.setButton(buttonData, R.dimen.sushi_spacing_micro)
                    giftCardFragment.actionButton?.setOnClickListener(ActionClickListener(giftCardFragment, buttonData))
                }
            }
            else -> {
                val result = data as ReCacheCVVResult?
                val cvvFragment = fragment as CardCVVFragment
                // A null result is ignored, and a Success that isn't cached does nothing.
                if (result != null) {
                    if (result is ReCacheCVVResult.Success) {
                        if (result.isCached) {
                            val intent = Intent()
                            val map = HashMap<String, String>(1)
                            // This default key is replaced by the checkbox id whenever the bottom
                            // container has one.
                            var consentKey = "card_save_consent"
                            // With bottom container data, the bottom checkbox decides consent;
                            // without it, the consent checkbox counts only when the card's CVV
                            // details ask for consent. For example, checkbox id "x" checked gives
                            // {x: "1"}.
                            if (cvvFragment.viewModel.bottomContainerData.value != null) {
                                val container = cvvFragment.viewModel.bottomContainerData.value as BottomContainer?
                                container?.checkboxData?.id?.let { consentKey = it }
                                map[consentKey] = if (cvvFragment.binding.bottomCheckbox.isChecked) "1" else "0"
                            } else {
                                val cardRecacheModel = cvvFragment.viewModel.cardRecacheModel
                                if (cardRecacheModel.zCard.cardCvvDetails != null &&
                                    cardRecacheModel.zCard.cardCvvDetails?.shouldSendConsent == true
                                ) {
                                    val container = cvvFragment.viewModel.bottomContainerData.value as BottomContainer?
                                    container?.checkboxData?.id?.let { consentKey = it }
                                    map[consentKey] = if (cvvFragment.binding.consentCheckbox.isChecked) "1" else "0"
                                }
                            }
                            // The map goes into the result even when empty, which happens when no
                            // consent is required.
                            intent.putExtra("extra_eligibility_info", map)
                            // The keyboard is hidden before the activity finishes; requireActivity
                            // below throws if the fragment is detached.
                            cvvFragment.activity?.let { KeyboardHelper.hideKeyboard(it) }
                            cvvFragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                            cvvFragment.requireActivity().finish()
                        }
                    } else if (result is ReCacheCVVResult.Failure) {
                        // A failure only shows its message; the screen stays open.
                        Toast.makeText(cvvFragment.context, result.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
