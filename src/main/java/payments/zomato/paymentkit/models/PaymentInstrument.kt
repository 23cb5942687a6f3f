/*
 * Identifies a payment method by id and type. Both stay null when payment_method_id or
 * payment_method_type is absent.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInstrument(
    @Expose
    @SerializedName("payment_method_id")
    val paymentMethodId: Int? = null,
    @Expose
    @SerializedName("payment_method_type")
    val paymentMethodType: String? = null
) : Serializable
