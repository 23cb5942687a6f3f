package com.application.edition.commons.notification

import androidx.fragment.app.FragmentActivity
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.ShowNotificationBlocker
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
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
class NotificationBlockerFragmentTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() {
        HiltTestActivity.viewModels = emptyMap()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    @Test
    fun notRightNowTurnsBothChannelsOffAndSendsThem() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        HiltTestActivity.viewModels = mapOf(NotificationBlockerViewModel::class.java.name to {
            NotificationBlockerViewModel(NotificationBlockerRepository(ServiceFactory.createService(NotificationBlockerService::class.java)))
        })
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        ResourceUtils.init(activity)
        val outcomes = mutableListOf<String>()
        NotificationBlockerHelper().show(WeakReference<FragmentActivity>(activity), ShowNotificationBlocker(priority = ShowNotificationBlocker.Priority.PRIORITY_TYPE_HIGH), object : NotificationBlockerListener {
            override fun onAllowed() { outcomes += "allowed" }
            override fun onDenied() { outcomes += "denied" }
        })
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("NotificationBlockerFragment") as NotificationBlockerFragment
        sheet.binding!!.button2.performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (server.routes.notificationSetting == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(NotificationBlockerRequest(sms_enabled = false, whatsapp_enabled = false), server.routes.notificationSetting)
        assertEquals(listOf("allowed"), outcomes)
    }
}
