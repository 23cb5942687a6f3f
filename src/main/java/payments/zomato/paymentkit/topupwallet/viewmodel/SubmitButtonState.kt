package payments.zomato.paymentkit.topupwallet.viewmodel

/**
 * What the top-up wallet's submit button does next.
 */
enum class SubmitButtonState {
    PROCEED_TO_ADD_MONEY,
    ADD_PAYMENT_METHOD,
    CHANGE_PAYMENT_METHOD
}
