// Stands in for the Amazon Pay SDK's app-config work manager holder (not served).
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import android.content.Context
import androidx.work.WorkManager

class AppConfigWorkManager(context: Context) {
    @JvmField
    val workManager: WorkManager = WorkManager.getInstance(context)
}
