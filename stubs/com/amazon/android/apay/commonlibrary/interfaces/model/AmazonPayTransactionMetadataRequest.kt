// Stands in for the Amazon Pay SDK's payment-metadata request (not served).
package com.amazon.android.apay.commonlibrary.interfaces.model

class AmazonPayTransactionMetadataRequest(val data: Map<String, Any?>?)
