package com.application.edition.cart.base

import android.content.Intent
import com.application.edition.data.TriggerPaymentHandshakeFlowRequest
import com.quavaren.snippetregistrykt.protos.PaymentDetails

interface PaymentService {
    /** The payment method chosen for the next checkout, or null while none is. */
    val paymentMethod: PaymentDetails?
    fun startPayment(request: TriggerPaymentHandshakeFlowRequest, onResult: (paid: Boolean) -> Unit)
    fun changePaymentMethod()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
