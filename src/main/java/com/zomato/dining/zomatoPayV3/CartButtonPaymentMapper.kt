/*
 * Adjusts cart button data from the current cart response: it forces the payment section hidden
 * when the payment SDK data asks to hide the left view, and returns null whenever that payment
 * data is missing.
 */
package com.zomato.dining.zomatoPayV3

import androidx.arch.core.util.Function
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonPaymentMapper(private val viewModel: ZomatoPayV3CartViewModelImpl) :
    Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val cartButtonData = input as GenericCartButton.GenericCartButtonData?

        if (cartButtonData != null) {
            val shouldHideLeftView = viewModel.repository.getCartResponse()?.paymentSdkData?.cartButtonsData?.shouldHideLeftView == true
            // Can only turn the flag on; an existing true value stays as it is.
            cartButtonData.shouldHidePaymentSection = if (shouldHideLeftView) true else cartButtonData.shouldHidePaymentSection
        }

        return if (viewModel.repository.getCartResponse()?.paymentSdkData != null) {
            cartButtonData
        } else {
            null
        }
    }
}
