/*
 * Routes a value from a LifecycleObserver to one of five screen-specific handlers, picked by kind,
 * with target cast to the type that kind expects. Kind 0 reloads the home list, kind 1 sets up the
 * ZomatoPay cart button and kind 2 passes a location flag. Kind 3 sets the save button text, and
 * any other kind drives the CVV submit loader. A target that doesn't match its kind fails the cast
 * when the first value arrives.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.view.CartButtonListener
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment

class CallbackDispatcher(val target: Any, val kind: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when (kind) {
            // The observed value is ignored: each change triggers a full fetchData(null).
            0 -> (target as HomeListGenericHeaderFragment).viewModel.fetchData(null)
            1 -> {
                val cartButtonData = data as GenericCartButton.GenericCartButtonData?
                val fragment = target as ZomatoPayV3CartFragment
                // A null value hides the cart button; non-null data can still leave it gone when
                // the view model reports it hidden.
                if (cartButtonData != null) {
                    fragment.binding.cartButton.visibility =
                        if (!fragment.viewModel.isCartButtonHidden()) View.VISIBLE else View.GONE
                    val topRadius = cartButtonData.topRadius
                    // An explicit radius is given in dp and converted, for example topRadius 12
                    // becomes dpToPx(12) pixels, and it overrides any ribbon state.
                    if (topRadius != null) {
                        fragment.setCartTopRadius(dpToPx(topRadius))
                    } else {
                        val ribbonData = fragment.viewModel.ribbonLiveData.value as ZomatoPayV3CartPageResponse.RibbonData?
                        // A ribbon header takes precedence, then the ribbon's hidden state decides the radius
                        if (ribbonData?.header != null) {
                            fragment.setCartTopRadius(fragment.ribbonTopRadius)
                        } else if (fragment.viewModel.ribbonHiddenLiveData.value == true) {
                            fragment.setCartTopRadius(fragment.defaultTopRadius)
                        } else if (fragment.viewModel.ribbonHiddenLiveData.value == false) {
                            fragment.setCartTopRadius(fragment.ribbonTopRadius)
                        } else {
                            // The ribbon hidden state has no value yet, so the default radius
                            // applies.
                            fragment.setCartTopRadius(fragment.defaultTopRadius)
                        }
                    }
                    fragment.binding.cartButton.setData(cartButtonData)
                    // The listener holds this emission's data, so clicks act on the data just
                    // bound.
                    fragment.binding.cartButton.setInteraction(CartButtonListener(cartButtonData, fragment))
                } else {
                    fragment.binding.cartButton.visibility = View.GONE
                }
            }
            // A null value is treated as false.
            2 -> (target as ConfirmLocationFragment).viewmodel.onLocationStateChanged((data as Boolean?) == true)
            3 -> {
                // Null text is passed to setText unchanged, and a null binding skips the update.
                val text = data as String?
                (target as SaveSharedAddressActivity).binding?.saveButton?.setText(text)
            }
            else -> {
                val isLoading = data as Boolean?
                val fragment = target as CardCVVFragment
                val submit = fragment.binding.submit
                // This kind needs a non-null Boolean; `!!` throws on null.
                submit.toggleLoader(null, isLoading!!)
            }
        }
    }
}
