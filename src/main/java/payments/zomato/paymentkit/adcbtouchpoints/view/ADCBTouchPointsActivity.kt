/*
 * A screen that shows a short toast for each result message passed to it.
 */
package payments.zomato.paymentkit.adcbtouchpoints.view

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class ADCBTouchPointsActivity : AppCompatActivity() {

    fun onResultMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
