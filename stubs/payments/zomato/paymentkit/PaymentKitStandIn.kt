// Stands in for the payment kit (payment sheet, instruments, promo pages), which is not rebuilt: it answers every
// payment as unpaid unless a test's own call sets answerPaid, and opens no payment or promo screen. It offers two
// instruments; the first is chosen until changePaymentMethod moves to the next and has the cart reload.
package payments.zomato.paymentkit

import android.content.Intent
import com.application.edition.cart.base.PaymentService
import com.application.edition.data.TriggerPaymentHandshakeFlowRequest
import com.application.zomato.eduikit.utils.CartRefreshEvent
import com.quavaren.snippetregistrykt.protos.PaymentDetails
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus

class PaymentKitStandIn : PaymentService {

    var answerPaid: Boolean = false

    val offeredMethods = listOf(PaymentDetails("standin_upi", "UPI"), PaymentDetails("standin_card", "Card"))

    override var paymentMethod: PaymentDetails? = offeredMethods.first()

    override fun startPayment(request: TriggerPaymentHandshakeFlowRequest, onResult: (paid: Boolean) -> Unit) {
        onResult(answerPaid)
    }

    override fun changePaymentMethod() {
        paymentMethod = offeredMethods[(offeredMethods.indexOf(paymentMethod) + 1) % offeredMethods.size]
        EventBus.post(BusEvent(CartRefreshEvent, null))
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
