/*
 * Screen for re-entering a card's CVV. It holds its views in a Binding, and its view model is
 * created along with the fragment.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView

class CardCVVFragment : Fragment() {

    /**
     * Only the submit button and the two button texts are required. Every other view defaults to a
     * new, unattached view built in the submit button's context.
     */
    class Binding(
        val submitButton: ZButtonWithLoader,
        val buttonText: TextView,
        val buttonIcon: TextView,
        val consentCheckbox: CheckBox = CheckBox(submitButton.context),
        val descriptionText: TextView? = null,
        val bottomContainer: LinearLayout = LinearLayout(submitButton.context),
        val bottomContainerTitle: ZTextView = ZTextView(submitButton.context),
        val bottomContainerSubtitle: ZTextView = ZTextView(submitButton.context),
        val checkbox: ZCheckBox = ZCheckBox(submitButton.context)
    ) {
        /** The bottom section's checkbox, read when the card is saved. */
        val bottomCheckbox: CheckBox
            get() = checkbox

        val submit: ZButtonWithLoader
            get() = submitButton
    }

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    val viewModel = CardCVVViewModel()
}
