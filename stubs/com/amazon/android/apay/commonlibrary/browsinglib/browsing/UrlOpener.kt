// Stands in for the Amazon Pay SDK's checkout page opener (not served): there is no Amazon Pay to open, so every
// payment ends unpaid with a PAYMENT_ERROR.
package com.amazon.android.apay.commonlibrary.browsinglib.browsing

import android.app.Activity
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest

object UrlOpener {
    @JvmStatic
    fun openUrl(request: AmazonPayTransactionRequest, activity: Activity) {
        throw AmazonPayError("PAYMENT_ERROR", "Amazon Pay is not available")
    }
}
