/*
 * Handles remote-configuration sync results by managing one unique periodic WorkManager job named
 * "AppConfigWorker". A modified configuration reschedules the job with the interval it carries. A
 * throttle longer than 15 minutes, or any failure, cancels the job. An unmodified configuration
 * leaves it running.
 */
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback
import java.util.concurrent.TimeUnit

class AppConfigSyncCallback(context: Context) : ConfigurationSyncCallback {

    /**
     * Every enqueue and cancel below goes through this wrapper's workManager.
     */
    @JvmField
    val workManager = AppConfigWorkManager(context)

    override fun onConfigurationModified(configuration: Configuration) {
        val jsonObject = configuration.asJsonObject
        // The interval is in milliseconds and defaults to 900000 (15 minutes) when the key or the
        // JSON object is missing. For example, 3600000 gives an hourly job. WorkManager raises
        // intervals below its 15-minute minimum.
        val sync_interval = jsonObject?.optLong("syncInterval", 900000)
            ?: TimeUnit.MINUTES.toMillis(15)
        // Reschedules the periodic config sync with the interval from the configuration
        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            AppConfigWorker::class.java, sync_interval, TimeUnit.MILLISECONDS
        )
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .build()
        // REPLACE drops any scheduled instance so the new interval takes effect.
        workManager.workManager.enqueueUniquePeriodicWork(
            "AppConfigWorker", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest
        )
    }

    override fun onConfigurationUnmodified(configuration: Configuration) {
        //No Operations
    }

    override fun onThrottle(throttleTimeMs: Long) {
        // Example: a 20-minute throttle cancels the job, while a 5-minute throttle keeps it.
        if (throttleTimeMs > TimeUnit.MINUTES.toMillis(
                15
            )
        ) {
            workManager.workManager.cancelUniqueWork("AppConfigWorker")
        }
    }

    override fun onFailure(exception: Exception) {
        exception.message
        // Once cancelled, the job is scheduled again only by a later onConfigurationModified.
        workManager.workManager.cancelUniqueWork("AppConfigWorker")
    }

}
