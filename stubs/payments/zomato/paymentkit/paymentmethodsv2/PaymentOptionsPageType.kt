// Stands in for the payment kit's options page type (outside payment SDK).
package payments.zomato.paymentkit.paymentmethodsv2

enum class PaymentOptionsPageType {
    MANAGE
}
