package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class PaymentsActivity : AppCompatActivity() {

    val webviewRequestCode = 101
    val walletRequestCode = 102

    /** Hands the result back to the screen that opened the payment, and closes. */
    fun deliverResult(intent: Intent) {
        setResult(RESULT_OK, intent)
        finish()
    }
}
