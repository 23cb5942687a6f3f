package payments.zomato.paymentkit.clickActions

import android.content.Context
import androidx.compose.foundation.text.y
import com.zomato.ui.atomiclib.data.action.ActionItemData

object PaymentsClickActionHandler {

    /** The payment kit's actions run as the app runs taps. */
    @JvmStatic
    fun handleClickAction(context: Context, actionItemData: ActionItemData) {
        y.a?.handleClickAction(context, actionItemData)
    }
}
