/*
 * Exposes the repository's credit-line and add-wallet live data to the screen and starts the
 * credit-line fetch. creditLineDetails and addWalletResult pass values through unchanged, while
 * signUpState turns each add-wallet Resource into a SignUpState.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LiveDataTransformer
import okhttp3.FormBody
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineDetailsCallback
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository

class CreditLineWalletViewModel(val repository: CreditLineWalletRepository, res: Resources): ViewModel() {

    val creditLineDetails = LiveDataTransformer.map(repository.creditLineDetailsData) { it }
    val addWalletResult = LiveDataTransformer.map(repository.addWalletData) { it }
    val signUpState = LiveDataTransformer.map(repository.addWalletResult) {
        when (it.status) {
            Resource.Status.LOADING -> SignUpState.Loading
            // A success carries the wallet and message, which may be null if data is missing; any
            // status other than LOADING or SUCCESS becomes Error with the Resource message.
            Resource.Status.SUCCESS -> SignUpState.Success(it.data?.getzWallet(), it.data?.message)
            else -> SignUpState.Error(it.message)
        }
    }

    fun loadCreditLine() {

        val request = FormBody.Builder().build()

        // Loading is posted before enqueueing so observers see it first; if
        // paymentMethodsRepository is null the safe calls skip the request and the state stays
        // loading.
        repository.creditLineDetailsResult.postValue(Resource.loading())
        repository.paymentMethodsRepository?.fetchCreditLineDetails(request)?.enqueue(CreditLineDetailsCallback(repository))
    }
}
