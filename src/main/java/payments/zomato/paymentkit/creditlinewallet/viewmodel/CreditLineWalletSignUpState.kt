package payments.zomato.paymentkit.creditlinewallet.viewmodel

/** Where loading the credit line stands: loading, loaded with its limit and grace period, or failed. */
sealed class CreditLineWalletSignUpState {
    object Loading : CreditLineWalletSignUpState()
    class Success(val data: Data) : CreditLineWalletSignUpState()
    class Error(val message: String?) : CreditLineWalletSignUpState()

    data class Data(val creditLimitAmount: String?, val gracePeriodMessage: String?)
}
