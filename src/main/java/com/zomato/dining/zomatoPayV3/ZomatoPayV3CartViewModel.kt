/*
 * The contract the cart screen works against. It extends ZomatoPayCartView with LiveData for page
 * state, header, cart button, ribbon and the payment flow. It also adds the commands that set
 * request parameters and the amount, load the cart and place an order. The SingleLiveEvent members
 * carry one-shot events, while the LiveData ones hold state that an observer reads on subscribing.
 */
package com.zomato.dining.zomatoPayV3

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.snippets.GenericCartButton

interface ZomatoPayV3CartViewModel : ZomatoPayCartView {
    /**
     * Holds one of the PAGE_LOADING, PAGE_LOADED or PAGE_ERROR values that the implementation
     * defines.
     */
    val pageStateLD: LiveData<Int>
    val headerLD: LiveData<ZomatoPayV3HeaderData?>
    val cartButtonLD: LiveData<GenericCartButton.GenericCartButtonData?>
    /**
     * Narrows the inherited type to MediatorLiveData, so implementations can feed it from other
     * sources.
     */
    override val combinedStatusLD: MediatorLiveData<Any?>
    val paymentFailureLD: MutableLiveData<String?>
    val ribbonLiveData: LiveData<Any?>
    val ribbonHiddenLiveData: LiveData<Boolean>
    val paymentSdkIntentLD: SingleLiveEvent<Intent>
    val openCardNoCvvFlow: SingleLiveEvent<Bundle>
    val closeCardNoCvvFlow: SingleLiveEvent<Boolean>
    fun setExtraParams(params: Map<String, String>)
    /**
     * Sets the amount sent with cart requests.
     */
    fun setInputAmount(amount: String?)
    fun loadCart()
    fun placeOrder()
    fun handleClickAction(data: ActionItemData?)
    fun handleFormField(data: FormFieldData)
    fun onInputFocusLost()
    /**
     * Paired with isCartButtonHidden; both depend on whether the loaded cart carries payment SDK
     * data.
     */
    fun shouldShowPayButton(): Boolean
    fun isCartButtonHidden(): Boolean
}
