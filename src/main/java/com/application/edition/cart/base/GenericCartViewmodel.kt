/*
 * Holds a cart's request inputs and page state, and turns repository calls into LiveData for the
 * fragment. init copies the cart type, entity id, postback params, business type and deeplink
 * params from the arguments, and fetchData and placeOrder build their requests from these plus any
 * applied promos. A successful fetch publishes the curated header, list, bottom container, cart
 * button data and error text; a failed one keeps the last list and shows an error state. A
 * successful checkout hands the payment handshake to the payment service, whose result comes back
 * as a success action or an error message.
 */
package com.application.edition.cart.base

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.data.TriggerPaymentHandshakeFlowRequest
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.eduikit.utils.EduDataMapper
import com.application.zomato.eduikit.utils.GenericHeaderData
import com.google.gson.Gson
import com.quavaren.snippetregistrykt.protos.CartCheckoutRequest
import com.quavaren.snippetregistrykt.protos.GenericCartRequest
import com.quavaren.snippetregistrykt.protos.GenericCartResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.snippets.GenericCartButton
import javax.inject.Inject
import kotlinx.coroutines.launch

open class GenericCartViewmodel @Inject constructor(
    private val repository: GenericCartRepository,
    private val paymentService: PaymentService?
) : ViewModel() {

    var cartType: String = ""
    var primaryEntityId: String = ""
    var postbackParams: String = ""
    var businessType: String = BusinessType.GENERIC.toString()
    var deeplinkParams: Map<String, String>? = null

    var cartResponse: GenericCartResponse? = null
    var cachedDataList: List<UniversalRvData?>? = null

    val ncvStateLiveData = MutableLiveData<NoContentView.NCVState>()
    val pageDataLiveData = MutableLiveData<List<UniversalRvData?>?>()
    val rvDataLiveData: LiveData<List<UniversalRvData?>?> = pageDataLiveData
    val errorLiveData = MutableLiveData<String?>()
    val bottomContainerLiveData = MutableLiveData<CartBottomContainerData?>()
    val headerLiveData = MutableLiveData<GenericHeaderData?>()
    val cartButtonLiveData = MutableLiveData<GenericCartButton.GenericCartButtonData?>()
    val paymentSuccessActionLiveData = MutableLiveData<ActionItemData?>()

    private var appliedPromos: ArrayList<Parcelable> = ArrayList()

    /**
     * Null when no payment service is injected, so there is then nothing to route payment taps
     * through.
     */
    val paymentHelper: CartPaymentHelper? = paymentService?.let { CartPaymentHelper(this, it) }

    /**
     * Each missing argument falls back: strings to empty, the business type to GENERIC's name, and
     * the deeplink params to null when absent or not a map.
     */
    fun init(arguments: android.os.Bundle?) {
        cartType = arguments?.getString("cart_type") ?: ""
        primaryEntityId = arguments?.getString("primary_entity_id") ?: ""
        postbackParams = arguments?.getString("postback_params") ?: ""
        businessType = arguments?.getString("business_type") ?: BusinessType.GENERIC.toString()
        @Suppress("UNCHECKED_CAST")
        deeplinkParams = arguments?.getSerializable("deeplink_params") as? Map<String, String>
    }

    /**
     * Built fresh for every request. Deeplink params are copied in first, then an applied_promos
     * key holding the promos as a JSON string is added only when there are any, so a deeplink key
     * of that name would be overwritten. With one deeplink pair and no promos, the body is just
     * that pair.
     */
    private fun postBody(): Map<String, String> {
        val body = HashMap<String, String>()
        deeplinkParams?.let { body.putAll(it) }
        if (appliedPromos.isNotEmpty()) body["applied_promos"] = Gson().toJson(appliedPromos)
        return body
    }

    /**
     * Replaces the promo list rather than merging it, then refetches so the new promos go into the
     * next body.
     */
    fun applyPromos(promos: ArrayList<Parcelable>) {
        appliedPromos = promos
        fetchData()
    }

    fun fetchData() {
        // Set synchronously before the coroutine starts, so observers see Loading right away.
        ncvStateLiveData.value = NoContentView.NCVState.Loading
        viewModelScope.launch {
            val request = GenericCartRequest(
                cart_type = cartType,
                post_body = postBody(),
                primary_entity_id = primaryEntityId,
                postback_params = postbackParams
            )
            val result = repository.fetchData(businessType, request)
            val response = result.data
            if (result.status == Resource.Status.SUCCESS && response != null) {
                cartResponse = response
                // The header and the bottom container each curate a one-item list and keep its
                // first result. Either is null when the response has none or curation yields
                // nothing.
                headerLiveData.value = GenericHeaderData(toolbarSnippetData = response.header_?.let { SnippetCurator.curate(listOf(it)).firstOrNull() })
                pageDataLiveData.value = SnippetCurator.curate(response.results)
                bottomContainerLiveData.value = CartBottomContainerData(response.bottom_container?.let { SnippetCurator.curate(listOf(it)).firstOrNull() })
                cartButtonLiveData.value = GenericCartButton.GenericCartButtonData(
                    paymentTitle = TextData(ResourceUtils.getString(R.string.payments_change_payment_method)),
                    paymentSubtitle = TextData(paymentService?.paymentMethod?.payment_method_type),
                    rightButton = response.cart_button_data?.rightButton?.let { EduDataMapper.toButtonData(it) },
                    stickyFooter = response.cart_button_data?.sticky_footer?.let { footer ->
                        CartButtonNetworkData.StickyFooterDataItem().apply {
                            checkBoxData = CheckBoxData().apply {
                                title = footer.title?.let { EduDataMapper.toTextData(it) }
                                isChecked = footer.is_checked
                                isDisabled = footer.is_disabled
                                clickActionData = footer.click_action?.let { ActionItemMapper.toActionItemData(it) }
                            }
                        }
                    }
                )
                // An empty error message becomes null, which the fragment treats as no error and
                // hides the error container.
                errorLiveData.value = response.error_message.takeIf { it.isNotEmpty() }
                ncvStateLiveData.value = NoContentView.NCVState.Success
            } else {
                // On failure the list already shown is kept as the cached list, and
                // pageDataLiveData is left unchanged, so the screen still holds it under the error
                // state.
                cachedDataList = pageDataLiveData.value
                errorLiveData.value = result.message
                ncvStateLiveData.value = NoContentView.NCVState.TypeError()
            }
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        paymentService?.handleActivityResult(requestCode, resultCode, data)
    }

    fun placeOrder() {
        ncvStateLiveData.value = NoContentView.NCVState.Loading
        viewModelScope.launch {
            // The payment details hold the current method when the service has one, and are empty
            // otherwise.
            val request = CartCheckoutRequest(cart_type = cartType, post_body = postBody(), payment_details = listOfNotNull(paymentService?.paymentMethod), primary_entity_id = primaryEntityId)
            val result = repository.placeOrder(businessType, request)
            val checkout = result.data
            // Success is set before the status check, so the loader stops whether or not checkout
            // went through.
            ncvStateLiveData.value = NoContentView.NCVState.Success
            if (checkout?.status?.status != Status.STATUS_SUCCESS) {
                // The error text takes the first usable source: a non-empty status message, then
                // the repository message, then the generic fallback string. A null checkout also
                // lands here, since its status is then null and so not STATUS_SUCCESS.
                errorLiveData.value = checkout?.status?.message?.ifEmpty { null } ?: result.message
                    ?: ResourceUtils.getString(R.string.something_went_wrong)
                return@launch
            }
            // The success action prefers success_action and uses click_action only when that is
            // null.
            val handshake = TriggerPaymentHandshakeFlowRequest(
                promoData = checkout.promo_data,
                sdkData = checkout.sdk_data,
                successAction = (checkout.success_action ?: checkout.click_action)?.let { ActionItemMapper.toActionItemData(it) }
            )
            // The result callback posts rather than sets, so it may run off the main thread. A
            // paid result emits the handshake's success action, and an unpaid one shows the
            // payment-not-completed text. Without a payment service, nothing further happens.
            paymentService?.startPayment(handshake) { paid ->
                if (paid) {
                    paymentSuccessActionLiveData.postValue(handshake.successAction)
                } else {
                    errorLiveData.postValue(ResourceUtils.getString(R.string.ed_payment_not_completed))
                }
            }
        }
    }
}
