/*
 * An activity holding a message view and a progress bar, both null until assigned.
 */
package payments.zomato.paymentkit.upicollect.view

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class VPAVerificationActivity : AppCompatActivity() {
    var messageTextView: TextView? = null
    var progressBar: ProgressBar? = null
}
