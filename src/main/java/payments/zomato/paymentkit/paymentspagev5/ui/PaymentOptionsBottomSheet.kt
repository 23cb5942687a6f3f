/*
 * Bottom sheet whose title and subtitle views must be assigned before use, or reading them throws.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView

class PaymentOptionsBottomSheet : DialogFragment() {
    lateinit var titleTextView: StaticTextView
    lateinit var subtitleTextView: StaticTextView
}
