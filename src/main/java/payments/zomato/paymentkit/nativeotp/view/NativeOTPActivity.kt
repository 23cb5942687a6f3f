package payments.zomato.paymentkit.nativeotp.view

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class NativeOTPActivity : AppCompatActivity() {
    var messageView: TextView? = null
}
