// Stands in for the Amazon Pay SDK's periodic app-config sync worker (not served): it has no remote configuration to fetch.
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class AppConfigWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
