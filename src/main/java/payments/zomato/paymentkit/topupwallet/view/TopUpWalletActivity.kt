package payments.zomato.paymentkit.topupwallet.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import payments.zomato.paymentkit.models.PaymentInstrument

/** The top-up wallet screen; only what its observers read and set is here. */
class TopUpWalletActivity : AppCompatActivity() {

    class ViewModel {
        val toastLiveData = MutableLiveData<String?>()
        val updateDefaultMethodLiveData = MutableLiveData<Boolean>()
    }

    val viewModel = ViewModel()
    var paymentInstrument: PaymentInstrument? = null
    val paymentsFunctions = PaymentsFunctions()
}
