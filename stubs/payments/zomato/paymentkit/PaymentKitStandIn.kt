// Stands in for the payment kit (payment sheet, instruments, promo pages), which is not rebuilt: it answers every
// payment as unpaid unless a test's own call sets answerPaid, and opens no payment or promo screen.
package payments.zomato.paymentkit

import android.content.Intent
import com.application.edition.cart.base.PaymentService
import com.application.edition.data.TriggerPaymentHandshakeFlowRequest

class PaymentKitStandIn : PaymentService {

    var answerPaid: Boolean = false

    override fun startPayment(request: TriggerPaymentHandshakeFlowRequest, onResult: (paid: Boolean) -> Unit) {
        onResult(answerPaid)
    }

    override fun changePaymentMethod() {}

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
