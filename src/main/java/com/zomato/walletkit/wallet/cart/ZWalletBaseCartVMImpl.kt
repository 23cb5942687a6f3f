/*
 * Runs the add-money cart. loadCart posts the query parameters plus the chosen amount, then
 * publishes the answer, the loading state and content visibility as LiveData. addMoney creates an
 * order and passes its sdkData to the payment service. A new amount, a completed payment or a
 * successful action each lead back to loadCart, and a failed request becomes a null answer.
 */
package com.zomato.walletkit.wallet.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.edition.cart.base.PaymentService
import com.application.edition.data.TriggerPaymentHandshakeFlowRequest
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Request

class ZWalletBaseCartVMImpl(
    private val service: ZWalletCartService,
    private val paymentService: PaymentService?,
    private val queryParams: Map<String, String>
) : ViewModel(), ActionCallback {

    class Factory(
        private val service: ZWalletCartService,
        private val paymentService: PaymentService?,
        private val queryParams: Map<String, String>
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this model from the factory's arguments.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ZWalletBaseCartVMImpl(service, paymentService, queryParams) as T
    }

    companion object

    val cartLD = MutableLiveData<ZWalletCartResponse?>()
    val loadingLD = MutableLiveData<Boolean>()
    val contentVisibleLD = MutableLiveData<Boolean>()
    val messageLD = MutableLiveData<String?>()

    var amount: String? = null
        private set

    /**
     * Copies queryParams on each call, so the original map is never changed; for example,
     * {source=x} with amount 500 sends {source=x, amount=500}.
     */
    private fun params(): Map<String, String> = HashMap(queryParams).apply { amount?.let { put("amount", it) } }

    fun setAmount(value: String?) {
        // Blank input clears the amount: "  " trims to an empty string and becomes null.
        amount = value?.trim()?.takeIf { it.isNotEmpty() }
        loadCart()
    }

    // A newer load replaces one still in flight, so an older answer never overwrites it.
    private var cartJob: Job? = null

    fun loadCart() {
        loadingLD.value = true
        cartJob?.cancel()
        cartJob = viewModelScope.launch {
            // runCatching also catches the cancellation of a replaced load and turns it into null,
            // so the isActive check below is what stops that load from publishing.
            val response = runCatching { service.fetchCart(params()) }.getOrNull()
            if (!isActive) return@launch
            loadingLD.value = false
            cartLD.value = response
            // Content shows only for an exact "success" status; a failed or null answer hides it.
            contentVisibleLD.value = response?.status == "success"
        }
    }

    fun addMoney() {
        // If the cart reported no amount, the tap does nothing.
        if (cartLD.value?.amount == null) return
        loadingLD.value = true
        viewModelScope.launch {
            val order = runCatching { service.addMoney(params()) }.getOrNull()
            loadingLD.value = false
            if (order?.status != "success") {
                // A null order, which comes from a failed request, falls back to the generic
                // not-completed text.
                messageLD.value = order?.message ?: ResourceUtils.getString(R.string.ed_payment_not_completed)
                return@launch
            }
            val handshake = TriggerPaymentHandshakeFlowRequest(null, order.sdkData, null)
            val payments = paymentService
            if (payments == null) {
                messageLD.value = ResourceUtils.getString(R.string.ed_payment_not_completed)
                return@launch
            }
            payments.startPayment(handshake) { paid ->
                if (paid) loadCart() else messageLD.postValue(ResourceUtils.getString(R.string.ed_payment_not_completed))
            }
        }
    }

    override fun onStarted() {
        loadingLD.value = true
    }

    /**
     * Reloads the cart, which sets loading again and clears it when the answer arrives.
     */
    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
        loadCart()
    }

    override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?) {
        loadingLD.value = false
        messageLD.value = apiCallActionResponse?.message
    }
}
