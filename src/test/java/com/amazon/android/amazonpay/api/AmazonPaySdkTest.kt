/*
 * Checks the Amazon Pay SDK under Robolectric. startPayment fails with SDK_ERROR and a
 * dependency-not-found message, yet it keeps the merchant id from its request, and a later
 * setMerchantId does not replace it.
 */
package com.amazon.android.amazonpay.api

import android.app.Activity
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmazonPaySdkTest {
    @Test
    fun paymentWithoutTheBrowsingLibraryFailsAndKeepsTheFirstMerchant() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Resets the shared merchant id first, so the value checked at the end comes from this
        // test.
        AmazonPaySdk.merchantId = ""
        try {
            AmazonPaySdk.startPayment(AmazonPayTransactionRequest(mapOf("MERCHANT_ID" to "M1")), activity, 7)
            // Getting here means nothing was thrown, which fails the test.
            fail()
        } catch (e: AmazonPayError) {
            assertEquals("SDK_ERROR", e.errorType)
            assertEquals("Apay SDK dependency -common lib not found", e.message)
        }
        AmazonPaySdk.setMerchantId(activity, "M2")
        // M1 came from the failed payment's request, and setMerchantId with M2 did not replace it.
        assertEquals("M1", AmazonPaySdk.merchantId)
    }
}
