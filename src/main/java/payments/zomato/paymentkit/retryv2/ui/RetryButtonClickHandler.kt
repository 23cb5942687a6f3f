package payments.zomato.paymentkit.retryv2.ui

import android.view.View
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

/** The retry sheet's primary button: its tap runs the first bottom button's action. */
class RetryButtonClickHandler(
    private val fragment: RetryV2BottomSheetFragment,
    private val data: RetrySheetBottomContainer
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.handleClickAction(data.bottomButton1?.clickAction)
    }
}
