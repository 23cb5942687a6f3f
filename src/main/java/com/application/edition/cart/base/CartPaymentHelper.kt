/*
 * Routes the cart's payment taps: paying places the order through the view model, and changing the
 * method goes to the payment service.
 */
package com.application.edition.cart.base

class CartPaymentHelper(
    private val viewModel: GenericCartViewmodel,
    private val paymentService: PaymentService
) {
    fun onPaymentButtonClicked() = viewModel.placeOrder()

    fun onChangePaymentClicked() = paymentService.changePaymentMethod()
}
