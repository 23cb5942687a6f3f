package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.dining.zomatoPayV3.network.ZomatoPayCartRepository
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.launch

class ZomatoPayV3CartViewModelImpl(val repository: ZomatoPayCartRepository) : ViewModel(), ZomatoPayV3CartViewModel {

    class Factory(private val repository: ZomatoPayCartRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ZomatoPayV3CartViewModelImpl(repository) as T
    }

    companion object {
        const val PAGE_LOADING = 0
        const val PAGE_LOADED = 1
        const val PAGE_ERROR = 2

        @JvmStatic
        fun getSdkVersion(): String = "1"
    }

    override val pageStateLD = MutableLiveData<Int>()
    override val headerLD = MutableLiveData<ZomatoPayV3HeaderData?>()
    override val cartButtonLD = MutableLiveData<GenericCartButton.GenericCartButtonData?>()
    override val combinedStatusLD = MediatorLiveData<Any?>()
    val paymentSuccessLD = MutableLiveData<Any?>()
    val paymentFailureLD = MutableLiveData<String?>()
    val paymentTrackingLD = MediatorLiveData<Any?>()
    val tokenLD = MutableLiveData<String>()

    var awaitingPaymentResult = false
    var inputAmount: String? = null
        private set
    val orderIdProvider: ZomatoPayCartRepository
        get() = repository
    private val extraParams = HashMap<String, String>()

    init {
        combinedStatusLD.addSource(cartButtonLD) { combinedStatusLD.value = CartButtonPaymentMapper(this).apply(it) }
        paymentTrackingLD.addSource(paymentSuccessLD, PaymentSuccessTracker(this, paymentTrackingLD))
    }

    override fun setExtraParams(params: Map<String, String>) {
        extraParams.putAll(params)
    }

    override fun setInputAmount(amount: String?) {
        inputAmount = amount?.trim()?.takeIf { it.isNotEmpty() }
        loadCart()
    }

    private fun requestParams(): Map<String, String> = HashMap(extraParams).apply { inputAmount?.let { put("amount", it) } }

    override fun loadCart() {
        pageStateLD.value = PAGE_LOADING
        viewModelScope.launch {
            val response = runCatching { repository.fetchCart(requestParams()) }.getOrNull()
            if (response == null || response.status != "success") {
                pageStateLD.value = PAGE_ERROR
                return@launch
            }
            headerLD.value = response.header
            cartButtonLD.value = response.cartButtonData
            pageStateLD.value = PAGE_LOADED
        }
    }

    override fun placeOrder() {
        if (awaitingPaymentResult || repository.getCartResponse()?.paymentSdkData == null) return
        awaitingPaymentResult = true
        viewModelScope.launch {
            val order = runCatching { repository.makePayment(requestParams()) }.getOrNull()
            if (order?.status != "success") {
                awaitingPaymentResult = false
                paymentFailureLD.value = order?.message
                return@launch
            }
            val status = runCatching { repository.fetchTransactionStatus() }.getOrNull()
            if (status?.paymentStatus == "success") {
                paymentSuccessLD.value = order.orderId
            } else {
                awaitingPaymentResult = false
                paymentFailureLD.value = status?.paymentStatus
            }
        }
    }
}
