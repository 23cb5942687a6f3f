/*
 * Checks under Robolectric that AppConfigSyncCallback schedules the unique work AppConfigWorker
 * when the remote configuration changes. The work must survive a throttle of 60_000 and be
 * cancelled by a throttle twenty times that.
 */
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppConfigSyncCallbackTest {
    @Test
    fun modifiedConfigSchedulesTheSyncAndOnlyFailureOrLongThrottleCancelsIt() {
        val context = RuntimeEnvironment.getApplication()
        val executor = Executors.newSingleThreadExecutor()
        // One single-thread executor runs both the work and WorkManager's internal tasks.
        // initialize must come before anything gets the WorkManager instance.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build())
        val callback = AppConfigSyncCallback(context)
        val workManager = callback.workManager.workManager
        // Blocks on the future, and single requires exactly one work item under that unique name.
        fun state() = workManager.getWorkInfosForUniqueWork("AppConfigWorker").get().single().state
        callback.onConfigurationModified(object : com.amazonaws.mobileconnectors.remoteconfiguration.Configuration {
            // The changed configuration carries a syncInterval of 3_600_000.
            override fun getAsJsonObject() = JSONObject().put("syncInterval", 3_600_000L)
        })
        assertEquals(WorkInfo.State.ENQUEUED, state())
        callback.onThrottle(60_000L)
        assertEquals(WorkInfo.State.ENQUEUED, state())
        callback.onThrottle(20 * 60_000L)
        // Some throttle value above 60_000 and at or below 1_200_000 turns keeping the work into
        // cancelling it.
        assertEquals(WorkInfo.State.CANCELLED, state())
    }
}
