// Stands in for the payment kit's functions interface (outside payment SDK).
package payments.zomato.paymentkit.paymentszomato.utils

interface PaymentsFunctions {
    fun initialize()
}
