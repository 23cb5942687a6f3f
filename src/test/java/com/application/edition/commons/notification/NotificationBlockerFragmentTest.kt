/*
 * Shows the notification blocker at high priority through its helper in a hosted activity and
 * dismisses it with the second button. It checks that the server received both channels off and
 * that the listener heard allowed once. show and dismissWithNotRightNow share the outcomes list,
 * which each test reads after dismissal. The second test recreates the activity between showing
 * and dismissing, so the sheet found by tag is the restored one. Its outcome must still reach the
 * original listener.
 */
package com.application.edition.commons.notification

import androidx.fragment.app.FragmentActivity
import com.application.edition.network.ServiceFactory
import com.application.standin.waitFor
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.ShowNotificationBlocker
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class NotificationBlockerFragmentTest : StandInHostTest() {

    private val outcomes = mutableListOf<String>()

    private fun show(activity: FragmentActivity) {
        // High priority is used so the helper shows the sheet regardless of the stored shown flag.
        NotificationBlockerHelper().show(WeakReference(activity), ShowNotificationBlocker(priority = ShowNotificationBlocker.Priority.PRIORITY_TYPE_HIGH), object : NotificationBlockerListener {
            override fun onAllowed() { outcomes += "allowed" }
            override fun onDenied() { outcomes += "denied" }
        })
        ShadowLooper.idleMainLooper()
    }

    private fun dismissWithNotRightNow(activity: FragmentActivity) {
        // Looked up by tag, so this also finds the sheet the fragment manager restored after
        // recreate.
        val sheet = activity.supportFragmentManager.findFragmentByTag("NotificationBlockerFragment") as NotificationBlockerFragment
        sheet.binding!!.button2.performClick()
        // The setting is sent off the main thread; this waits until the server has recorded one.
        waitFor { server.routes.notificationSetting != null }
        assertEquals(NotificationBlockerRequest(sms_enabled = false, whatsapp_enabled = false), server.routes.notificationSetting)
    }

    private fun viewModel(): Pair<String, () -> NotificationBlockerViewModel> = NotificationBlockerViewModel::class.java.name to {
        NotificationBlockerViewModel(NotificationBlockerRepository(ServiceFactory.createService(NotificationBlockerService::class.java)))
    }

    @Test
    fun notRightNowTurnsBothChannelsOffAndSendsThem() {
        val activity = host(viewModel())
        show(activity)
        dismissWithNotRightNow(activity)
        // Even with both channels turned off, the listener hears allowed and not denied.
        assertEquals(listOf("allowed"), outcomes)
    }

    @Test
    fun aSheetRecreatedWithItsScreenStillTellsTheCallerHowItEnded() {
        // host is called for its setup; its returned activity is not used, and the controller's
        // activity is used so it can be recreated.
        host(viewModel())
        val controller = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
        show(controller.get())
        // Recreate destroys and rebuilds the activity; the sheet is expected to come back attached
        // to the new one.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        dismissWithNotRightNow(controller.get())
        assertEquals(listOf("allowed"), outcomes)
    }
}
