// Stands in for the Amazon Pay SDK's checkout screen (not served): it opens the transaction through UrlOpener on
// start and hands back the error the payment ends with.
package com.amazon.android.apay.commonlibrary.browsinglib.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import com.application.zomato.district.R

class BrowsingActivity : Activity() {

    lateinit var transactionRequest: AmazonPayTransactionRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionRequest = AmazonPayTransactionRequest(null, intent.getStringExtra("stitchingId"))
        setContentView(TextView(this).apply { id = R.id.loading_text })
        window.decorView.post(BrowsingTaskRunnable(this, 0))
    }

    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        UiActionRunnable(this, 0).run()
    }

    companion object {
        @JvmStatic
        fun buildErrorIntent(error: AmazonPayError): Intent =
            Intent().putExtra("errorType", error.errorType).putExtra("errorMessage", error.message)
    }
}
