package payments.zomato.paymentkit.paymentszomato.utils

object PaymentUtils {

    /** The amount in [value] as a number; 0 when it is missing or not a number. */
    @JvmStatic
    fun parseFloat(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f
}
