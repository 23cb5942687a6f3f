// Stands in for the Amazon Pay SDK's transaction request (not served).
package com.amazon.android.apay.commonlibrary.interfaces.model

class AmazonPayTransactionRequest(val data: Map<String, Any?>?, val stitchingId: String? = null)
