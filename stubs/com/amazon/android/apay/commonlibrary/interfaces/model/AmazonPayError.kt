// Stands in for the Amazon Pay SDK's error (not served): an error type and a message.
package com.amazon.android.apay.commonlibrary.interfaces.model

class AmazonPayError(val errorType: String, message: String) : Exception(message)
