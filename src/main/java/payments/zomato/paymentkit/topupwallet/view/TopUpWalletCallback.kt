package payments.zomato.paymentkit.topupwallet.view

/** A refused default-method change is told to the screen as a toast. */
class TopUpWalletCallback(val activity: TopUpWalletActivity) {
    fun onResult(success: Boolean, message: String?) {
        if (!success) activity.viewModel.toastLiveData.value = message.orEmpty()
    }
}
