/*
 * Process-wide settings and service access for the payment kit. The service type and the wallet
 * communicator are plain mutable fields that any caller can set.
 */
package payments.zomato.paymentkit

import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.paymentmethods.PaymentMethodsRepository
import payments.zomato.paymentkit.paymentmethods.PaymentsApiService

object PaymentKitGlobals {

    var globalServiceType: String? = null

    var walletCommunicator: com.zomato.walletkit.WalletKitCommunicator? = null

    /**
     * Each read builds a new PaymentsApiService and repository. If creating the service throws,
     * the result is null.
     */
    val paymentMethodsRepository: PaymentMethodsRepository?
        get() = runCatching {
            PaymentMethodsRepository(RetrofitHelper.createService(PaymentsApiService::class.java, "PaymentKit"))
        }.getOrNull()

    val apiService: PaymentsApiService?
        get() = runCatching { RetrofitHelper.createService(PaymentsApiService::class.java, "PaymentKit") }.getOrNull()
}
