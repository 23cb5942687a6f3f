/*
 * Routes payment-metadata, authorization and payment calls to role implementations. The class name
 * for each role is read from the host app's string resources and instantiated by reflection. Every
 * entry point first passes a merchant or client id to setMerchantId. That method fills the shared
 * merchantId and initializes InstrumentUtil once. getPaymentMetadata also submits a task to the
 * shared two-thread executor before calling its role.
 */
package com.amazon.android.amazonpay.api

import android.app.Activity
import android.content.Context
import androidx.compose.ui.window.d_2
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKAuthRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKBrowsingRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKPaymentMetadataRole
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AmazonPaySdk {

    /**
     * Stays blank until setMerchantId gets a non-empty value; setMerchantId writes it only while
     * it is blank.
     */
    @JvmField
    var merchantId = ""
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(2)

    init {
        // Registered once, when the object is first initialized.
        Runtime.getRuntime().addShutdownHook(Thread(ShutdownHookRunnable(0)))
    }

    @JvmStatic
    @Throws(AmazonPayError::class)
    fun getPaymentMetadata(
        amazonPayTransactionMetadataRequest: AmazonPayTransactionMetadataRequest,
        activity: Activity
    ): String {
        // A null data map or a missing MERCHANT_ID key gives an empty string, so setMerchantId
        // leaves the instrumentation untouched; unlike startPayment there is no package-name
        // fallback.
        val merchantID =
            amazonPayTransactionMetadataRequest.data?.get("MERCHANT_ID")?.toString().orEmpty()
        setMerchantId(activity, merchantID)
        executor.submit(d_2(activity, 2))

        // The resource must name a class with a no-argument constructor that implements
        // SDKPaymentMetadataRole, or the reflection or the cast below throws.
        val obj = Class.forName(
            getDependencyName(activity, "ApaySDKPaymentMetadataRole", "common")
        ).newInstance()
        return (obj as SDKPaymentMetadataRole).fetchPaymentMetadata(amazonPayTransactionMetadataRequest, activity)
    }

    // Resolves the implementation class name of an SDK role from the app's string resources
    @JvmStatic
    fun getDependencyName(activity: Activity, str: String, str2: String): String {
        // getIdentifier returns 0 when no string resource has that name; for example, a missing
        // "ApaySDKAuthRole" ends in an SDK_ERROR naming the "auth" lib.
        val identifier: Int = activity.resources.getIdentifier(str, "string", activity.packageName)
        if (identifier != 0) {
            return activity.getString(identifier)
        }
        throw AmazonPayError("SDK_ERROR", android.support.v4.media.d_2.c("Apay SDK dependency -", str2, " lib not found"))
    }


    @JvmStatic
    fun getPackageNameOrUnknown(context: Context): String {
        return context.packageName ?: "UNKNOWN"
    }

    @JvmStatic
    @Throws(AmazonPayError::class)
    fun startAuthorization(activity: Activity, clientId: String, codeChallenge: String) {
        // Instrumentation falls back to the package name when the client id is blank
        setMerchantId(activity, if (clientId.isNotBlank()) clientId else getPackageNameOrUnknown(activity))
        val obj = Class.forName(
            getDependencyName(activity, "ApaySDKAuthRole", "auth")
        ).newInstance()
        (obj as SDKAuthRole).startAuth(null, clientId, codeChallenge, activity, 14)
    }

    @JvmStatic
    @Throws(AmazonPayError::class)
    fun startPayment(
        amazonPayTransactionRequest: AmazonPayTransactionRequest,
        activity: Activity,
        requestCode: Int
    ) {
        // The data value is typed Any, so it is converted with toString below; a null map or a
        // missing key falls back to the package name.
        val merchantID = amazonPayTransactionRequest.data?.get("MERCHANT_ID")
            ?: getPackageNameOrUnknown(activity)
        setMerchantId(activity, merchantID.toString())
        val obj = Class.forName(
            getDependencyName(activity, "ApaySDKBrowsingRole", "common")
        ).newInstance()
        (obj as SDKBrowsingRole).startBrowsing(amazonPayTransactionRequest, activity, requestCode)
    }

    // Instrumentation is initialized only once, with the first non-empty merchant id
    @JvmStatic
    fun setMerchantId(activity: Activity, str: String?) {
        // Example: a first call with "M1" initializes and stores it, and a later "M2" is ignored;
        // null or empty input never initializes.
        if (merchantId.isBlank() && !str.isNullOrEmpty()) {
            InstrumentUtil.initWithReset(activity, str)
            merchantId = str
        }
    }

}
