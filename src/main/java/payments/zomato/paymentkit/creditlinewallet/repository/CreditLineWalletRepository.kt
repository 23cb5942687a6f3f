/*
 * Runs the credit line wallet calls and publishes their results as LiveData. Each *Result holds
 * every Resource state, loading included. The matching *Data view passes on only settled states,
 * after mapping them, so its observers see data or errors but never the loading step. addWallet
 * posts loading, then enqueues the request with an AddWalletCallback that is given this
 * repository.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineWalletModel
import payments.zomato.paymentkit.paymentmethods.PaymentMethodsRepository
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

class CreditLineWalletRepository(val paymentMethodsRepository: PaymentMethodsRepository?) {

    val creditLineDetailsResult = MutableLiveData<Resource<CreditLineWalletModel>>()
    val creditLineDetailsData: LiveData<CreditLineWalletModel?> = settled(creditLineDetailsResult) { it.data }

    val addWalletResult = MutableLiveData<Resource<GSONGenericAddWalletResponse>>()
    val addWalletData: LiveData<Resource<GSONGenericAddWalletResponse>> = settled(addWalletResult) { it }

    fun addWallet(request: FormBody) {
        addWalletResult.postValue(Resource.loading())
        // When paymentMethodsRepository is null, nothing is sent and addWalletResult stays at
        // loading.
        paymentMethodsRepository?.addWallet(request)?.enqueue(AddWalletCallback(this))
    }

    /**
     * A MediatorLiveData forwards source changes only while it has an active observer.
     */
    private fun <T, R> settled(source: LiveData<Resource<T>>, mapper: (Resource<T>) -> R) = MediatorLiveData<R>().apply {
        addSource(source) { if (it.status != Resource.Status.LOADING) value = mapper(it) }
    }
}
