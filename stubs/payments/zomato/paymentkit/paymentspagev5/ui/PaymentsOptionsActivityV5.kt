// Stands in for the payment kit's payment options page (outside payment SDK, not rebuilt): it selects no payment
// method and closes as cancelled unless a test's own call sets selectedInstrument.
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.models.PaymentInstrument

class PaymentsOptionsActivityV5 : AppCompatActivity() {

    companion object {
        var selectedInstrument: PaymentInstrument? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val instrument = selectedInstrument
        if (instrument == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra("payment_instrument", instrument))
        }
        finish()
    }
}
