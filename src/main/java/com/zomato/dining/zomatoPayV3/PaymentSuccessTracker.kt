/*
 * Reacts to each emission by clearing the view model's awaiting-payment flag, sending a cart pay
 * success event built from the current cart response, then setting the tracking LiveData back to
 * null.
 */
package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.MediatorLiveData
import com.zomato.lifecycle.LifecycleObserver

class PaymentSuccessTracker(
    private val viewModel: ZomatoPayV3CartViewModelImpl,
    private val trackingLiveData: MediatorLiveData<Any?>
) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        viewModel.apply {
            awaitingPaymentResult = false
            val response = repository.getCartResponse()
            // A missing order id, input amount or final amount is sent as an empty string, and the
            // tip amount is always empty.
            ZomatoPayTrackingHelper.trackCartPaySuccess(
                orderId = orderIdProvider.getOrderId() ?: "",
                tipAmount = "",
                inputAmount = inputAmount ?: "",
                finalAmount = repository.getCartResponse()?.paymentSdkData?.amount ?: "",
                true,
                sdkVersion = ZomatoPayV3CartViewModelImpl.getSdkVersion(),
                null,
                null,
                response
            )
        }
        trackingLiveData.setValue(null)
    }
}
