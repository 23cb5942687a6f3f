package com.application.edition.commons.notification

import androidx.fragment.app.FragmentActivity
import com.application.edition.network.ServiceFactory
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.ShowNotificationBlocker
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class NotificationBlockerFragmentTest : StandInHostTest() {

    @Test
    fun notRightNowTurnsBothChannelsOffAndSendsThem() {
        val activity = host(NotificationBlockerViewModel::class.java.name to {
            NotificationBlockerViewModel(NotificationBlockerRepository(ServiceFactory.createService(NotificationBlockerService::class.java)))
        })
        val outcomes = mutableListOf<String>()
        NotificationBlockerHelper().show(WeakReference<FragmentActivity>(activity), ShowNotificationBlocker(priority = ShowNotificationBlocker.Priority.PRIORITY_TYPE_HIGH), object : NotificationBlockerListener {
            override fun onAllowed() { outcomes += "allowed" }
            override fun onDenied() { outcomes += "denied" }
        })
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("NotificationBlockerFragment") as NotificationBlockerFragment
        sheet.binding!!.button2.performClick()
        val deadline = System.currentTimeMillis() + 20000
        while (server.routes.notificationSetting == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(NotificationBlockerRequest(sms_enabled = false, whatsapp_enabled = false), server.routes.notificationSetting)
        assertEquals(listOf("allowed"), outcomes)
    }
}
