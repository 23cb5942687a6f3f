/*
 * When run, sets a view's layout height to a fixed pixel value.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.view.View

class SetSheetHeightRunnable(val fragment: RetryV2BottomSheetFragment, val height: Int, val view: View) : Runnable {
    override fun run() {
        val layoutParams = view.layoutParams ?: return
        layoutParams.height = height
        // Assigning the params again requests a new layout. A view with no params is left
        // unchanged.
        view.layoutParams = layoutParams
    }
}
