/*
 * Starts an Amazon Pay payment from an activity. It packs the payment details into a string map
 * and hands that map, with the order id, to the SDK.
 */
package payments.zomato.paymentkit.wallets

import android.app.Activity
import com.amazon.android.amazonpay.api.AmazonPaySdk
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import com.zomato.district.jumbo.helpers.JumboHelper

object AmazonPayHelper {

    /** Hands the payment to Amazon Pay's page; an SDK error is tracked and nothing opens. */
    @JvmStatic
    fun openAmazonPay(activity: Activity, requestCode: Int, source: String, payUrl: String?, packageName: String?, walletType: String?, orderId: String?) {
        // Null values stay in the map as null. Only source is non-null.
        val data = mapOf("PAY_URL" to payUrl, "PACKAGE_NAME" to packageName, "WALLET_TYPE" to walletType, "ORDER_ID" to orderId, "SOURCE" to source)
        try {
            // Only AmazonPayError is caught, so any other exception from the SDK reaches the
            // caller.
            AmazonPaySdk.startPayment(AmazonPayTransactionRequest(data, orderId), activity, requestCode)
        } catch (e: AmazonPayError) {
            // The tracked event carries the wallet type, the order id and the error's message.
            JumboHelper.trackEvent("amazon_pay_failed", walletType, orderId, e.message)
        }
    }
}
