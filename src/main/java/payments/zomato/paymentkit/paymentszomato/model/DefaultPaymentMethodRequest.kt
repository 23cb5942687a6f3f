/*
 * Request that marks a payment method as default; isDefault travels as a string.
 */
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

data class DefaultPaymentMethodRequest(val paymentMethodId: String?, val isDefault: String) : Serializable
