// Stands in for the Amazon Pay SDK's instrumentation (not served): metric events go to the log.
package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.Context
import android.util.Log

object InstrumentUtil {
    private var merchantId: String? = null

    @JvmStatic
    fun initWithReset(context: Context, merchantId: String) {
        this.merchantId = merchantId
    }

    @JvmStatic
    fun addMetricEvent(name: String, category: String, stitchingId: String?) {
        Log.d("InstrumentUtil", "$category/$name merchant=$merchantId stitching=$stitchingId")
    }
}
