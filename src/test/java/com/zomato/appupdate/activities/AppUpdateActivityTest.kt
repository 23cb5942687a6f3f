/*
 * Checks AppUpdateActivity against Play Core's FakeAppUpdateManager. When an update is available,
 * the immediate update flow is shown and the activity stays open. When none is available, the
 * activity finishes without showing the flow.
 */
package com.zomato.appupdate.activities

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppUpdateActivityTest {
    private val fake = FakeAppUpdateManager(RuntimeEnvironment.getApplication())

    private fun start(): AppUpdateActivity {
        val controller = Robolectric.buildActivity(AppUpdateActivity::class.java)
        // The manager is set on the instance before setup() runs onCreate, so the activity uses
        // the FakeAppUpdateManager from its first call.
        controller.get().appUpdateManager = fake
        val activity = controller.setup().get()
        // Idling lets the update check's listeners run before the test reads the flow state.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun anAvailableUpdateStartsTheImmediateFlow() {
        // setUpdateAvailable takes the available version code, here 2.
        fake.setUpdateAvailable(2)
        val activity = start()
        assertTrue(fake.isImmediateFlowVisible)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun noUpdateClosesTheScreen() {
        fake.setUpdateNotAvailable()
        val activity = start()
        assertFalse(fake.isImmediateFlowVisible)
        assertTrue(activity.isFinishing)
    }
}
