/*
 * Runs a RemoteConfigurationManager through several syncs. Its Store is backed by the stored
 * field, and its Fetcher answers from the swappable answer lambda while recording each entity tag
 * it is sent. Callback calls are logged as strings so the whole sequence can be compared at the
 * end. The run covers a first download, an unmodified reply, a failed fetch over an unparseable
 * stored configuration, and one more sync on that same manager.
 */
package com.amazonaws.mobileconnectors.remoteconfiguration

import android.content.Context
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.ConfigurationImpl
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfiguration
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfigurationImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RemoteConfigurationSyncTest {
    /**
     * Ordered log of callback calls. Modified and unmodified entries carry the configuration JSON,
     * so the test can check which content each one reported.
     */
    private val events = mutableListOf<String>()
    private var stored: RemoteConfiguration? = null
    private val sentTags = mutableListOf<String?>()
    /**
     * Fetcher reply. It throws by default, so any sync the test has not set an answer for reports
     * a failure.
     */
    private var answer: () -> RemoteConfiguration = { throw IOException("offline") }

    private val callback = object : ConfigurationSyncCallback {
        override fun onConfigurationModified(configuration: Configuration) { events += "modified " + configuration.asJsonString }
        override fun onConfigurationUnmodified(configuration: Configuration) { events += "unmodified " + configuration.asJsonString }
        override fun onThrottle(throttleTimeMs: Long) { events += "throttle" }
        override fun onFailure(exception: Exception) { events += "failure " + exception.message }
    }

    /**
     * Each call builds a new manager over the same stored field and the same SharedPreferences
     * file. Saved configuration and preference data therefore carry from one manager to the next.
     */
    private fun manager() = RemoteConfigurationManager("app-1", object : RemoteConfigurationManager.Store {
        override fun readRemoteConfiguration(appConfigurationId: String) = stored
        override fun saveConfiguration(configuration: RemoteConfiguration) { stored = configuration }
        override fun deleteConfiguration() { stored = null }
    }, RemoteConfigurationManager.Fetcher { _, _, tag, _ -> sentTags += tag; answer() },
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE))

    @Test
    fun syncSavesUpdatesKeepsUnmodifiedAndThrottlesAfterAFailure() {
        answer = { RemoteConfigurationImpl(ConfigurationImpl("""{"syncInterval":1}""", Date()), "app-1", "server", "e1", true) }
        // The first fetch is expected to go out with a null tag, because stored is still null. The
        // reply's entity tag e1 is then expected to be saved.
        a_2(0, manager(), callback).run()
        answer = { RemoteConfigurationImpl(null, "app-1", "server", "e1", false) }
        // A second manager is expected to send e1, the tag saved by the first sync. The reply with
        // a null configuration is expected to raise an unmodified event carrying the JSON saved
        // earlier.
        a_2(0, manager(), callback).run()
        assertEquals(listOf(null, "e1"), sentTags)
        assertEquals("e1", stored!!.entityTag)

        // Replaces the saved configuration with one whose JSON does not parse, tagged e0.
        stored = RemoteConfigurationImpl(ConfigurationImpl("not json", Date()), "app-1", "server", "e0", true)
        val failing = manager()
        answer = { throw IOException("offline") }
        // This failing fetch is expected to send a null tag rather than e0, to clear stored, and
        // to report a failure carrying the exception message "offline".
        a_2(0, failing, callback).run()
        assertNull(stored)
        // A second sync on the same manager straight after is expected to report throttle without
        // reaching the Fetcher, since sentTags gains no fourth entry.
        a_2(0, failing, callback).run()
        assertEquals(listOf("modified {\"syncInterval\":1}", "unmodified {\"syncInterval\":1}", "failure offline", "throttle"), events)
        assertEquals(listOf(null, "e1", null), sentTags)
    }
}
