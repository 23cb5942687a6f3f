/*
 * Drives the pay-bill cart: loadCart fetches the cart through the repository and fans the reply
 * out into header, ribbon, button and page-state LiveData. placeOrder then makes a payment and
 * checks its transaction status, and each step relies on what the repository cached from the step
 * before it. Extra request parameters and the typed amount build up in this object and go out with
 * every request. awaitingPaymentResult guards against a second order while one is in flight. Many
 * getters read the repository's last cached cart response rather than the LiveData.
 */
package com.zomato.dining.zomatoPayV3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.helper.CommonPromoHelper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.dining.zomatoPayV3.network.ZomatoPayCartRepository
import com.zomato.dining.zomatoPayV3.payment.ZomatoPayPaymentHelperImpl
import com.zomato.dining.zomatoPayV3.view.CartCurator
import com.zomato.district.jumbo.helpers.JumboHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.launch

class ZomatoPayV3CartViewModelImpl(
    val repository: ZomatoPayCartRepository,
    val curator: CartCurator? = null,
    val paymentHelper: ZomatoPayPaymentHelperImpl? = null,
    val commonPromoHelper: CommonPromoHelper? = null
) : ViewModel(), ZomatoPayV3CartViewModel {

    /**
     * Builds the implementation for any requested class, passing its dependencies through
     * unchanged.
     */
    class Factory(
        private val repository: ZomatoPayCartRepository,
        private val curator: CartCurator? = null,
        private val paymentHelper: ZomatoPayPaymentHelperImpl? = null,
        private val commonPromoHelper: CommonPromoHelper? = null
    ) : ViewModelProvider.Factory {
        /** A cart page that creates its view model opens on the cart, so the model starts loading it. */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZomatoPayV3CartViewModelImpl(repository, curator, paymentHelper, commonPromoHelper).apply { loadCart() } as T
    }

    companion object {
        /**
         * Page states posted to pageStateLD: loading, then either loaded or error.
         */
        const val PAGE_LOADING = 0
        const val PAGE_LOADED = 1
        const val PAGE_ERROR = 2

        @JvmStatic
        fun getSdkVersion(): String = "1"
    }

    override val pageStateLD = MutableLiveData<Int>()
    override val headerLD = MutableLiveData<ZomatoPayV3HeaderData?>()
    override val cartButtonLD = MutableLiveData<GenericCartButton.GenericCartButtonData?>()
    /**
     * Derived: each cart button value is mapped through CartButtonPaymentMapper, wired in init.
     */
    override val combinedStatusLD = MediatorLiveData<Any?>()
    /**
     * Receives the order id once the transaction status reports success; a non-null value makes
     * isPaymentSuccessful true.
     */
    val paymentSuccessLD = MutableLiveData<Any?>()
    override val paymentFailureLD = MutableLiveData<String?>()
    /**
     * Fed from paymentSuccessLD by PaymentSuccessTracker, wired in init.
     */
    val paymentTrackingLD = MediatorLiveData<Any?>()
    val tokenLD = MutableLiveData<String>()

    override val progressLD = SingleLiveEvent<Int>()
    override val cartDataLD = MutableLiveData<Any>()
    override val dismissLD = SingleLiveEvent<Void>()
    override val errorLD = MutableLiveData<Any>()
    override val promoInitLD = SingleLiveEvent<GenericPromoInitModel>()
    override val successLD = SingleLiveEvent<Boolean>()
    override val navigationLD = SingleLiveEvent<Boolean>()
    override val refreshLD = MutableLiveData<Any>()
    override val actionLD = SingleLiveEvent<ActionItemData>()
    override val tipLD = MutableLiveData<Any>()
    override val bottomButtonLD = MutableLiveData<ButtonData>()
    override val overlayLD = SingleLiveEvent<NitroOverlayData>()
    override val rvItemsLD = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()
    override val showToastLD = SingleLiveEvent<String>()
    override val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData?>()
    override val offerLD = MutableLiveData<Any>()
    override val loadingLD = MutableLiveData<Any>()
    override val toastVisibleLD = SingleLiveEvent<Boolean>()
    override val retryLD = SingleLiveEvent<Boolean>()
    override val couponLD = MutableLiveData<Any>()
    override val itemLD = SingleLiveEvent<ActionItemData>()
    override val cartStateLD = MediatorLiveData<Any?>()
    override val selectedItemsLD = SingleLiveEvent<MutableSet<String?>?>()
    override val ribbonLiveData = MutableLiveData<Any?>()
    override val ribbonHiddenLiveData = MutableLiveData<Boolean>()
    override val paymentSdkIntentLD = SingleLiveEvent<Intent>()
    override val openCardNoCvvFlow = SingleLiveEvent<Bundle>()
    override val closeCardNoCvvFlow = SingleLiveEvent<Boolean>()

    /**
     * Set true when an order starts and reset only on a failed payment or status; it stays true
     * after success, so later placeOrder calls return early and activity results keep reloading
     * the cart.
     */
    var awaitingPaymentResult = false
    /**
     * Trimmed, and null when blank; sent as "amount" by requestParams.
     */
    var inputAmount: String? = null
        private set
    val orderIdProvider: ZomatoPayCartRepository
        get() = repository
    /**
     * Parameters from setExtraParams, sendPaymentParams and applyPromoParams; keys are only added
     * or overwritten, and the latest value wins.
     */
    private val extraParams = HashMap<String, String>()
    private var paymentEnabled = true
    /**
     * Keeps the selected payment method ids in the order they were added.
     */
    private val selectedPayments = LinkedHashSet<String?>()
    var formField: FormFieldData? = null
        private set

    init {
        // Every new cart button value, including null, posts a freshly mapped combined status.
        combinedStatusLD.addSource(cartButtonLD) { combinedStatusLD.value = CartButtonPaymentMapper(this).apply(it) }
        paymentTrackingLD.addSource(paymentSuccessLD, PaymentSuccessTracker(this, paymentTrackingLD))
    }

    override fun setExtraParams(params: Map<String, String>) {
        extraParams.putAll(params)
    }

    override fun setInputAmount(amount: String?) {
        // E.g. "  250 " becomes "250" and "   " becomes null, then the cart reloads with that
        // amount.
        inputAmount = amount?.trim()?.takeIf { it.isNotEmpty() }
        loadCart()
    }

    /**
     * Works on a copy so extraParams is never changed; e.g. extras {a=1, amount=5} with input
     * "250" give {a=1, amount=250}.
     */
    private fun requestParams(): Map<String, String> = HashMap(extraParams).apply { inputAmount?.let { put("amount", it) } }

    override fun loadCart() {
        // Posted synchronously before the request starts, so the screen shows loading at once.
        pageStateLD.value = PAGE_LOADING
        loadingLD.value = true
        viewModelScope.launch {
            // A thrown exception becomes null and takes the error path below.
            val response = runCatching { repository.fetchCart(requestParams()) }.getOrNull()
            loadingLD.value = false
            // A null reply or any status other than "success" posts the error page and shows
            // retry; the other LiveData keep their previous values.
            if (response == null || response.status != "success") {
                pageStateLD.value = PAGE_ERROR
                retryLD.value = true
                return@launch
            }
            retryLD.value = false
            headerLD.value = response.header
            offerLD.value = Pair(response.header, false)
            // Posted before the ribbon itself, so the hidden flag is true exactly when the ribbon
            // data is null.
            ribbonHiddenLiveData.value = response.ribbonData == null
            ribbonLiveData.value = response.ribbonData
            cartButtonLD.value = response.cartButtonData
            // Only a present right button replaces bottomButtonLD; otherwise the previous button
            // stays.
            response.cartButtonData?.rightButton?.let { bottomButtonLD.value = it }
            rvItemsLD.value = Pair(emptyList(), true)
            // Posted last, after every piece of cart data is in place.
            pageStateLD.value = PAGE_LOADED
        }
    }

    override fun placeOrder() {
        // Returns silently when payment is disabled, an order is in flight, or the cached cart has
        // no payment SDK data (no cart loaded yet, or one without it).
        if (!paymentEnabled || awaitingPaymentResult || repository.getCartResponse()?.paymentSdkData == null) return
        // Set before the coroutine starts, so a second tap during the request is ignored.
        awaitingPaymentResult = true
        startPlaceOrderProgress.value = DineActionProgressData()
        viewModelScope.launch {
            val order = runCatching { repository.makePayment(requestParams()) }.getOrNull()
            // A thrown call or non-success status clears the flag and posts the reply's message,
            // which is null when the call threw.
            if (order?.status != "success") {
                awaitingPaymentResult = false
                paymentFailureLD.value = order?.message
                return@launch
            }
            // Uses the order id the repository stored from makePayment.
            val status = runCatching { repository.fetchTransactionStatus() }.getOrNull()
            // Only "success" counts; any other status, including null from a thrown call, is
            // posted as the failure and clears the flag.
            if (status?.paymentStatus == "success") {
                paymentSuccessLD.value = order.orderId
                successLD.value = true
            } else {
                awaitingPaymentResult = false
                paymentFailureLD.value = status?.paymentStatus
            }
        }
    }

    override val isPaymentInProgress: Boolean
        get() = awaitingPaymentResult

    override val isPaymentSuccessful: Boolean
        get() = paymentSuccessLD.value != null

    override val bottomButton: ButtonData?
        get() = bottomButtonLD.value

    override val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
        get() = repository.getCartResponse()?.ribbonData

    /**
     * True with no cached cart or when its SDK amount is null.
     */
    override val isCartEmpty: Boolean
        get() = repository.getCartResponse()?.paymentSdkData?.amount == null

    override val isPromoApplied: Boolean = false

    /**
     * Only the first action item is posted; the other item and the id are not used.
     */
    override fun showActionSheet(actionItem: ActionItemData, otherActionItem: ActionItemData?, id: String?) {
        actionLD.value = actionItem
    }

    /**
     * When false, placeOrder returns without doing anything.
     */
    override fun setPaymentEnabled(enabled: Boolean) {
        paymentEnabled = enabled
    }

    override fun trackEvent(params: HashMap<String, String>) {
        // E.g. {a=1, b=2} becomes "a=1|b=2", in the map's iteration order.
        JumboHelper.trackEvent("ZPayCartEvent", params.entries.joinToString("|") { "${it.key}=${it.value}" })
    }

    override fun showFormField(formActionData: FormFieldData) {
        formField = formActionData
    }

    /**
     * Context and the extra item are not used; a null item is dropped by handleClickAction.
     */
    override fun launchActionItem(context: Context?, actionItem: ActionItemData?, extraActionItem: ActionItemData?) {
        handleClickAction(actionItem)
    }

    override fun getOrderId(): String? = repository.getOrderId()

    override fun sendPaymentParams(params: HashMap<String, String>) {
        extraParams.putAll(params)
    }

    override fun setProgressVisible(visible: Boolean) {
        loadingLD.value = visible
    }

    override fun refreshCart() = loadCart()

    override fun onBackPressed() {
        navigationLD.value = true
    }

    override fun refreshCartAction(actionData: ZomatoPayRefreshCartActionData, source: String) {
        refreshLD.value = actionData
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request and result codes are ignored; while an order is pending, any activity result
        // reloads the cart.
        if (awaitingPaymentResult) refreshCart()
    }

    override fun isWalletEnabled(): Boolean = false

    /** Hiding the tip takes it back to zero. */
    override fun setTipVisible(visible: Boolean) {
        if (!visible) tipLD.value = "0"
    }

    override fun clearCartError() {
        retryLD.value = false
    }

    override fun applyPromoParams(params: HashMap<String, String>) {
        extraParams.putAll(params)
        // Merges before reloading, so the new cart request already carries these parameters.
        loadCart()
    }

    override fun onDetailPageAnimationCompleted() {
        toastVisibleLD.value = true
    }

    override fun retryPayment() {
        retryLD.value = false
        // Goes through placeOrder's guards, so it does nothing while an order is still pending.
        placeOrder()
    }

    /**
     * E.g. add "upi", add "card", remove "upi" posts {card}; a copy is posted so later edits do
     * not change what observers already received.
     */
    override fun setSelectedPayment(paymentMethodId: String, isSelected: Boolean) {
        if (isSelected) selectedPayments.add(paymentMethodId) else selectedPayments.remove(paymentMethodId)
        selectedItemsLD.value = LinkedHashSet(selectedPayments)
    }

    /**
     * The selected promo model itself is not used.
     */
    override fun applyPromo(promoAppliedModel: CommonSelectedPromoModel) = applyPromoParams()

    override fun handleClickAction(data: ActionItemData?) {
        // A null action posts nothing.
        data?.let { itemLD.value = it }
    }

    override fun handleFormField(data: FormFieldData) = showFormField(data)

    /**
     * Losing focus reloads the cart, picking up whatever amount was last set.
     */
    override fun onInputFocusLost() = loadCart()

    /**
     * Exactly the opposite of isCartButtonHidden, since both test the cached payment SDK data.
     */
    override fun shouldShowPayButton(): Boolean = repository.getCartResponse()?.paymentSdkData != null

    override fun isCartButtonHidden(): Boolean = repository.getCartResponse()?.paymentSdkData == null
}
