/*
 * Turns the offer wall screen's result into a coupon callback on the view model, and first passes
 * the result to the fragment's payments helper when an intent is present.
 */
package com.quavaren.webkit.webview.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quavaren.snippetregistrykt.protos.PromoData
import payments.zomato.paymentkit.models.PaymentInstrument

class OfferWallResultHandler(private val fragment: WebViewFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // This is null only when the result has no intent; a missing extra yields -1, which is
            // still forwarded.
            val requestCode = data?.getIntExtra("request_code", -1)
            if (requestCode != null) {
                fragment.getPaymentsHelper().handleActivityResult(requestCode, result.resultCode, data)
            }
            val appliedPromos =
                data?.getParcelableArrayListExtra<PromoData>("applied_promos")
            // The safe cast yields null if the extra is absent or is not a payment instrument.
            val currentPaymentMethod =
                data?.getSerializableExtra("current_payment_method") as? PaymentInstrument
            fragment.getViewModel().offerWallCallback?.onCouponResult(appliedPromos, currentPaymentMethod, true)
        } else {
            fragment.getViewModel().offerWallCallback?.onCouponResult(null, null, false)
        }
    }
}
