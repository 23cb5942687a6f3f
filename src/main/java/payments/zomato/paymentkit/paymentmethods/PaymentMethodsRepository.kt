/*
 * Passes credit line calls straight to the API service and returns the Retrofit calls unexecuted.
 */
package payments.zomato.paymentkit.paymentmethods

import okhttp3.FormBody

class PaymentMethodsRepository(private val service: PaymentsApiService) {

    fun fetchCreditLineDetails(request: FormBody) = service.fetchCreditLineDetails(request)

    fun addWallet(request: FormBody) = service.addWallet(request)
}
