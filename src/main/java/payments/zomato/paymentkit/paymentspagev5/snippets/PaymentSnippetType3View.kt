/*
 * Holds a payment option's data and its host callback. The expanded section's left button data is
 * the type that onPaymentSnippetType3ExpandedLeftButtonClicked receives.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class PaymentSnippetType3View(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onPaymentSnippetType3ExpandedLeftButtonClicked(button: ButtonData?)
    }

    class ExpandedContainerData(val leftButtonData: ButtonData? = null) : Serializable

    class Data(val expandedContainerData: ExpandedContainerData? = null) : Serializable

    /**
     * Stays null until the host sets it.
     */
    var interaction: Interaction? = null
    var currentData: Data? = null
}
