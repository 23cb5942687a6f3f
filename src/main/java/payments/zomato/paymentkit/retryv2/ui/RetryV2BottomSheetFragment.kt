/*
 * Shared state of the retry bottom sheet: the view model it delegates to, and nullable references
 * to its list adapter, empty-state view, content, checkbox row, cart button and two buttons, all
 * set from outside. The view model contract extends the snippet's Interaction, so it also receives
 * checkbox toggles.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

class RetryV2BottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * An implementer must also supply onCheckboxToggled, which it inherits from
     * RetryCheckboxSnippet.Interaction.
     */
    interface ViewModel : RetryCheckboxSnippet.Interaction {
        fun toCartButtonData(button: ButtonData?): GenericCartButton.GenericCartButtonData?
        fun handleClickAction(action: ActionItemData?)
        fun shouldNotProceedToPayment(): Boolean
        fun setResultIntent(intent: Intent)
    }

    var adapter: UniversalAdapter? = null
    /**
     * CheckoutButtonListener reads this at each tap, so it can be set or replaced after the
     * listener is made.
     */
    var viewModel: ViewModel? = null
    var noContentView: PaymentsNoContentView? = null
    var contentView: View? = null
    var checkboxSnippet: RetryCheckboxSnippet? = null
    var cartButton: GenericCartButton? = null
    var primaryButton: ZButton? = null
    var secondaryButton: ZButton? = null
}
