/*
 * Declares the contract for the ZomatoPay cart, extending the location fetcher and payment helper
 * communicator interfaces. It exposes observable streams for cart content, progress, errors,
 * navigation, toasts and promos. It also declares commands such as refreshing the cart, applying
 * promos, selecting payment methods, retrying payment and handling activity results.
 */
package com.zomato.dining.zomatoPayV3

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperCommunicator

interface ZomatoPayCartView :
    LocationFetcherCommunicator,
    BasePaymentHelperCommunicator {

    val isPaymentInProgress: Boolean
    val progressLD: SingleLiveEvent<Int>
    /**
     * Kotlin forbids overrides from redeclaring these defaults, so omitted arguments always arrive
     * as null.
     */
    fun showActionSheet(
        actionItem: ActionItemData,
        otherActionItem: ActionItemData? = null,
        id: String? = null,
    )
    /**
     * Typed as Any, so observers must cast the emitted value themselves.
     */
    val cartDataLD: MutableLiveData<Any>
    /**
     * A Void payload can only be null, so observers act on the emission alone.
     */
    val dismissLD: SingleLiveEvent<Void>
    fun setPaymentEnabled(enabled: Boolean)
    val errorLD: MutableLiveData<Any>
    fun trackEvent(params: HashMap<String, String>)
    fun showFormField(formActionData: FormFieldData)
    val bottomButton: ButtonData?
    val promoInitLD: SingleLiveEvent<GenericPromoInitModel>
    val successLD: SingleLiveEvent<Boolean>
    fun launchActionItem(
        context: Context?,
        actionItem: ActionItemData?,
        extraActionItem: ActionItemData?,
    )
    fun getOrderId(): String?
    fun sendPaymentParams(params: HashMap<String, String>)
    fun setProgressVisible(visible: Boolean)
    val isCartEmpty: Boolean
    val isPromoApplied: Boolean
    fun refreshCart()
    val navigationLD: SingleLiveEvent<Boolean>
    fun onBackPressed()
    val refreshLD: MutableLiveData<Any>
    val actionLD: SingleLiveEvent<ActionItemData>
    val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
    val tipLD: MutableLiveData<Any>
    /**
     * Declared read-only, like rvItemsLD, so code holding this interface cannot set its value.
     */
    val bottomButtonLD: LiveData<ButtonData>
    val overlayLD: SingleLiveEvent<NitroOverlayData>
    /**
     * The list comes paired with a boolean flag, and observers receive both in the same emission.
     */
    val rvItemsLD: LiveData<Pair<List<UniversalRvData>, Boolean>>
    val showToastLD: SingleLiveEvent<String>
    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData?>
    fun refreshCartAction(actionData: ZomatoPayRefreshCartActionData, source: String)
    /**
     * The Intent is nullable, so implementations must handle a result that carries no data.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun isWalletEnabled(): Boolean
    val offerLD: MutableLiveData<Any>
    fun setTipVisible(visible: Boolean)
    fun clearCartError()
    /**
     * The default builds a fresh empty map on each call that omits the argument.
     */
    fun applyPromoParams(params: HashMap<String, String> = HashMap())
    fun onDetailPageAnimationCompleted()
    val isPaymentSuccessful: Boolean
    val loadingLD: MutableLiveData<Any>
    fun retryPayment()
    val toastVisibleLD: SingleLiveEvent<Boolean>
    val retryLD: SingleLiveEvent<Boolean>
    val couponLD: MutableLiveData<Any>
    fun setSelectedPayment(paymentMethodId: String, isSelected: Boolean)
    val itemLD: SingleLiveEvent<ActionItemData>
    fun applyPromo(promoAppliedModel: CommonSelectedPromoModel)
    /**
     * This is the same MediatorLiveData<Any?> type that the payment tracker and cart callback set
     * back to null after handling.
     */
    val combinedStatusLD: MediatorLiveData<Any?>
    val cartStateLD: MediatorLiveData<Any?>
    /**
     * Both the set and its entries may be null.
     */
    val selectedItemsLD: SingleLiveEvent<MutableSet<String?>?>
}
