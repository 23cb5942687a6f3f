package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

/** Where linking the credit line wallet stands: sent, linked (with the wallet and the server's message), or failed. */
sealed class SignUpState {
    object Loading : SignUpState()
    class Success(val linkedWallet: GSONGenericAddWalletResponse.ZWallet?, val message: String?) : SignUpState()
    class Error(val message: String?) : SignUpState()
}
