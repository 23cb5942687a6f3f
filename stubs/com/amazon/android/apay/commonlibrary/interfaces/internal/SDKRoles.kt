// Stands in for the Amazon Pay SDK's role interfaces (not served), implemented by the SDK's auth and browsing libraries.
package com.amazon.android.apay.commonlibrary.interfaces.internal

import android.app.Activity
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest

interface SDKAuthRole {
    fun startAuth(scopes: Any?, clientId: String, codeChallenge: String, activity: Activity, requestCode: Int)
}

interface SDKBrowsingRole {
    fun startBrowsing(request: AmazonPayTransactionRequest, activity: Activity, requestCode: Int)
}

interface SDKPaymentMetadataRole {
    fun fetchPaymentMetadata(request: AmazonPayTransactionMetadataRequest, activity: Activity): String
}
