// Stands in for the Amazon Pay SDK's shutdown hook (not served): it stops the SDK's worker threads.
package com.amazon.android.amazonpay.api

class ShutdownHookRunnable(private val kind: Int) : Runnable {
    override fun run() {
        AmazonPaySdk.executor.shutdown()
    }
}
