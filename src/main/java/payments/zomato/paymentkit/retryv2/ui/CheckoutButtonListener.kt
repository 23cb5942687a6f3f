/*
 * Routes the cart button's taps to the fragment's view model: the right button runs the checkout
 * button's click action, and action items and native actions run the action they carry. The
 * change-payment tap has no effect.
 */
package payments.zomato.paymentkit.retryv2.ui

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.snippets.GenericCartButton

/** The retry sheet's checkout button: its tap runs the checkout button's action. */
class CheckoutButtonListener(
    private val fragment: RetryV2BottomSheetFragment,
    private val checkoutButton: ButtonData?
) : GenericCartButton.Interaction {
    override fun onRightButtonClicked() {
        // The view model is read at tap time, so one set after construction is used. With none
        // set, the tap is dropped.
        fragment.viewModel?.handleClickAction(checkoutButton?.clickAction)
    }

    override fun onChangePaymentClicked() = Unit

    override fun onActionItemClicked(actionData: ActionItemData?) {
        fragment.viewModel?.handleClickAction(actionData)
    }

    /**
     * The tag is ignored, so a native action goes the same way as a plain action item.
     */
    override fun onNativeActionClicked(actionData: ActionItemData?, tag: NativeActionData?) = onActionItemClicked(actionData)
}
