/*
 * Turns each observed value into a UI update on one of four screens, chosen by the type fixed at
 * construction. Type 0 clears focus from input-text rows in the cart list. Type 1 asks the
 * location fragment's host to show a location prompt, and type 2 fills or hides the money sheet's
 * bottom container. Any other type lays out the retry sheet's bottom area: the checkbox snippet,
 * the checkout cart button and two buttons. The fragment must match the class that its type casts
 * to.
 */
package com.zomato.dining.zomatoPayV3.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setButtonClickListener
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setViewSpacing
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ClearEditTextFocus
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetPageData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.CheckoutButtonListener
import payments.zomato.paymentkit.retryv2.ui.RetryButtonClickHandler
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class PaymentSheetObserver(
    val fragment: Fragment,
    val type: Int,
) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                with(fragment as ZomatoPayV3CartFragment) {
                    // For type 0 the value is ignored and each emission is only a trigger. The
                    // keyboard is hidden, and a ClearEditTextFocus update is sent, once for every
                    // InputTextSnippetType5Data position.
                    this.universalAdapter.items.forEachIndexed { index, item ->
                        if (item is InputTextSnippetType5Data) {
                            this.hideKeyboard()
                            this.universalAdapter.updateItem(index, ClearEditTextFocus())
                        }
                    }
                }
            }
            1 -> {
                with(fragment as ConfirmLocationFragment) {
                    val data = value as UpdateLocationPromptFragment.LocationPromptInitModel?
                    if (data != null) {
                        // Nothing happens when the host reference is unset or its referent has
                        // been cleared.
                        this.hostReference?.get()?.showLocationPrompt(data)
                    }
                }
            }
            2 -> {
                with(fragment as ZMoneyBottomSheet) {
                    val data = value as ZMoneyBottomSheetPageData.BottomContainer?
                    val boundButton = if (data != null) {
                        this.contentView?.visibility = View.VISIBLE
                        // Base spacing is applied to the content view before the button is bound.
                        setViewSpacing(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            0,
                            this.contentView,
                        )
                        // also returns the button reference itself, so boundButton is null
                        // whenever loaderButton is missing, even if data is present.
                        this.loaderButton?.also { it.setButtonData(data.buttonData) }
                    } else {
                        null
                    }
                    // The container stays hidden when there is no data or no button to show it in
                    if (boundButton == null) {
                        this.contentView?.visibility = View.GONE
                    }
                }
            }
            else -> {
                with(fragment as RetryV2BottomSheetFragment) {
                    // A null container hides the whole bottom area. Otherwise each part is shown
                    // or hidden on its own, according to whether its data is present.
                    val data = value as RetrySheetBottomContainer?
                    if (data == null) {
                        this.contentView?.visibility = View.GONE
                    } else {
                        this.contentView?.visibility = View.VISIBLE

                        if (data.bottomCheckboxContainer != null) {
                            this.checkboxSnippet?.visibility = View.VISIBLE

                            // The radius goes through dpToPx. A null topRadius stays null, so the
                            // snippet gets no radius.
                            val cornerRadiusPx =
                                data.bottomCheckboxContainer?.topRadius?.let {
                                    dpToPx(it).toFloat()
                                }

                            // The checkbox data is changed in place before setData. The snippet
                            // then binds with a wrap-content title layout, femto start and top
                            // padding, and the converted radius.
                            data.bottomCheckboxContainer?.apply {
                                this.shouldTitleSubtitleLayoutWrapContent = true
                                this.layoutConfigData =
                                    LayoutConfigData(
                                        paddingStartResId = R.dimen.sushi_spacing_femto,
                                        paddingTopResId = R.dimen.sushi_spacing_femto,
                                    )
                                this.topRadius = cornerRadiusPx
                            }
                            // Callbacks from the checkbox snippet go to the sheet's view model.
                            this.checkboxSnippet?.setSnippetInteraction(this.viewModel)
                            this.checkboxSnippet?.setData(data.bottomCheckboxContainer)

                            // Child views are looked up by id after binding so their top margins
                            // can be adjusted. setMarginsRes is called on receivers that may be
                            // null, while the title's click listener is set only when the title
                            // exists.
                            val checkboxTitle =
                                this.checkboxSnippet?.findViewById<ZTextView>(R.id.title)
                            val checkboxSubtitle =
                                this.checkboxSnippet?.findViewById<ZTextView>(R.id.subtitle)
                            val checkboxTick =
                                this.checkboxSnippet?.findViewById<ZCheckBox>(R.id.checkbox)

                            checkboxTitle.setMarginsRes(top = R.dimen.sushi_spacing_micro)
                            checkboxSubtitle.setMarginsRes(top = R.dimen.sushi_spacing_nano)
                            checkboxTick.setMarginsRes(top = R.dimen.sushi_spacing_nano)

                            // A tap on the title goes to SnippetClickListener along with the whole
                            // container data.
                            checkboxTitle?.setOnClickListener(SnippetClickListener(1, this, data))
                        } else {
                            this.checkboxSnippet?.visibility = View.GONE
                        }

                        if (data.checkoutButton != null) {
                            this.cartButton?.visibility = View.VISIBLE
                            // Cart data is converted and set only when the view model exists, but
                            // the listener is attached either way.
                            this.viewModel?.let {
                                val cartButtonData = it.toCartButtonData(data.checkoutButton)
                                this.cartButton?.setCartData(cartButtonData)
                            }
                            val checkoutButton = data.checkoutButton
                            this.cartButton?.setCartButtonListener(
                                CheckoutButtonListener(this, checkoutButton)
                            )
                        } else {
                            this.cartButton?.visibility = View.GONE
                        }

                        // Unlike the checkbox and the cart button, the two bottom buttons get no
                        // null check here. Their data goes straight to setButtonDataWithDimen with
                        // dimen_0.
                        this.primaryButton?.setButtonDataWithDimen(data.bottomButton1, R.dimen.dimen_0)
                        this.primaryButton?.let {
                            // Primary clicks go to RetryButtonClickHandler and secondary clicks go
                            // to ViewClickListener. Each one receives the full container data.
                            setButtonClickListener(RetryButtonClickHandler(this, data), it, data.bottomButton1)
                        }

                        this.secondaryButton?.setButtonDataWithDimen(data.bottomButton2, R.dimen.dimen_0)
                        this.secondaryButton?.let {
                            setButtonClickListener(ViewClickListener(2, this, data), it, data.bottomButton2)
                        }
                    }
                }
            }
        }
    }
}
