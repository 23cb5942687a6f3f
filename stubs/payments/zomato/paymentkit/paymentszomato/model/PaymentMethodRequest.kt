// Stands in for the payment kit's payment method request (outside payment SDK), handed to its options page.
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

data class PaymentMethodRequest(
    val amount: String?,
    val countryId: String?,
    val phoneNumber: String?,
    val cityId: String?,
    val orderId: String?,
    val additionalParams: String?,
    val serviceType: String?,
    val paymentMethodType: String?,
    val version: String?
) : Serializable
