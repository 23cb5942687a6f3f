package com.application.edition.cart.base

import android.content.Intent
import com.application.edition.data.TriggerPaymentHandshakeFlowRequest

interface PaymentService {
    fun startPayment(request: TriggerPaymentHandshakeFlowRequest, onResult: (paid: Boolean) -> Unit)
    fun changePaymentMethod()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
