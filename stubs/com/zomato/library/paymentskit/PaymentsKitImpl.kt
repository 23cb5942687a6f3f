// Stands in for the payments kit's entry point (outside payment SDK, not rebuilt): initialize() records the
// caller's service type for the payment kit's pages; no payment is ever made.
package com.zomato.library.paymentskit

import android.content.Context
import com.zomato.library.paymentskit.models.RequestInitModel
import payments.zomato.paymentkit.PaymentKitGlobals
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

class PaymentsKitImpl(private val context: Context, private val requestInitModel: RequestInitModel) : PaymentsFunctions {

    override fun initialize() {
        PaymentKitGlobals.globalServiceType = requestInitModel.serviceType
    }
}
