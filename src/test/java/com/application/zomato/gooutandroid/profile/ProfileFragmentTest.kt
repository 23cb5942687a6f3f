/*
 * Tests the profile side menu and the notification settings page against the local StandInServer,
 * whose profile and settings are seeded and read back through server.routes. The first test hosts
 * ProfileFragment in a HiltTestActivity, with its view model factory installed beforehand. The
 * second runs under DistrictApp and opens the settings page through DeeplinkActivity with an
 * edition link. The top-level waitUntil is public and is imported by other tests.
 */
package com.application.zomato.gooutandroid.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.application.zomato.district.R
import android.content.Intent
import android.net.Uri
import com.application.zomato.gooutandroid.DistrictApp
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import com.application.zomato.gooutandroid.profile.notification.NotificationSettingFragment
import com.quavaren.snippetregistrykt.protos.UserData
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Pumps the main looper every 20 ms until done holds or 20 seconds pass, then asserts done once
 * more, so a timeout fails here rather than at a later, less clear check.
 */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
    assertTrue(done())
}

/** The texts of the text views in [view]'s tree, in order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class ProfileFragmentTest {
    private val server = StandInServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        ResourceUtils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        HiltTestActivity.viewModels = emptyMap()
        server.stop()
    }

    @Test
    fun sideMenuShowsTheProfileAndARowOpensItsLink() {
        // Seeds the server's profile map; the header row must show this name and phone number.
        server.routes.profiles[""] = UserData("Asha", "9876543210")
        HiltTestActivity.viewModels = mapOf(ProfileViewModel::class.java.name to {
            ProfileViewModel(ProfileRepository(ServiceFactory.createService(ProfileService::class.java)))
        })
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val fragment = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.list!!
        waitUntil { list.adapter!!.itemCount > 0 }
        // Laid out by hand at 1080 by 1920 so rows exist as child views; only rows that fit become
        // children, and the search below looks only at those.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val header = list.getChildAt(0)
        assertEquals("Asha", header.requireViewById<TextView>(R.id.profile_row_title).text.toString())
        assertEquals("9876543210", header.requireViewById<TextView>(R.id.profile_row_subtitle).text.toString())

        // first throws if no laid-out row has this title, which fails the test.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.profile_row_title).text == "Notification settings" }
        row.performClick()
        // The click starts an activity whose data is the notification settings link; the activity
        // shadow records the intent instead of starting it.
        assertEquals("edition://notification_settings", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    @Config(application = DistrictApp::class)
    fun tappingASettingSwitchesItOnTheServerAndItsToggleEventReloadsThePage() {
        // The link is opened through DeeplinkActivity, which must route it to a single
        // NotificationSettingFragment.
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://notification_settings"))).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NotificationSettingFragment>().single()
        // Reads the SMS row's subtitle from the view model state; it stays null until that row is
        // loaded.
        fun sms() = fragment.viewModel.state.value?.data?.firstOrNull { it.identity?.id == "sms_enabled" }?.subtitle1?.text
        // The server's SMS setting starts as Off.
        waitUntil { sms() == "Off" }
        val list = fragment.list!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.profile_row_title).text == "SMS" }.performClick()
        // After the click the row must read On, and the server's stored setting must have SMS
        // enabled with WhatsApp enabled as well.
        waitUntil { sms() == "On" }
        assertEquals(true, server.routes.notificationSetting?.sms_enabled)
        assertEquals(true, server.routes.notificationSetting?.whatsapp_enabled)
    }
}
