/*
 * Checks when NotificationBlockerHelper shows the blocker, based on the preferences it reads and
 * writes: an app start count, a shown flag and the date of the last low-priority showing.
 * Preferences are cleared and a fresh activity is built before each test, and a shared listener
 * records allowed or denied. Each skip reports denied at once. A shown blocker reports nothing
 * yet, so the outcome list grows only for skips.
 */
package com.application.edition.commons.notification

import androidx.fragment.app.FragmentActivity
import com.quavaren.snippetregistrykt.protos.ShowNotificationBlocker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NotificationBlockerHelperTest {
    private val outcomes = mutableListOf<String>()
    private val listener = object : NotificationBlockerListener {
        override fun onAllowed() { outcomes.add("allowed") }
        override fun onDenied() { outcomes.add("denied") }
    }
    private lateinit var activity: WeakReference<FragmentActivity>

    @Before
    fun setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        // commit is synchronous, so no value from an earlier test is left when the helper reads
        // preferences.
        BasePreferencesManager.getPreferences().edit().clear().commit()
        activity = WeakReference(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
    }

    @Test
    fun blockerShowsOnceFromTheSecondAppStartAndHighPriorityAlwaysShows() {
        // On the first app start the blocker is skipped: denied is reported and the shown flag
        // stays false.
        BasePreferencesManager.putInt("current_app_count", 1)
        NotificationBlockerHelper().show(activity, null, listener)
        assertEquals(listOf("denied"), outcomes)
        assertEquals(false, BasePreferencesManager.getBoolean("notification_blocker_shown", false))

        BasePreferencesManager.putInt("current_app_count", 2)
        // From the second start it shows once and sets the flag; the next call sees the flag and
        // is skipped, adding a second denied.
        NotificationBlockerHelper().show(activity, null, listener)
        assertEquals(true, BasePreferencesManager.getBoolean("notification_blocker_shown", false))
        NotificationBlockerHelper().show(activity, null, listener)
        assertEquals(listOf("denied", "denied"), outcomes)

        // High priority ignores the flag and shows again, so no new outcome is added.
        NotificationBlockerHelper().show(activity, ShowNotificationBlocker(priority = ShowNotificationBlocker.Priority.PRIORITY_TYPE_HIGH), listener)
        assertEquals(listOf("denied", "denied"), outcomes)
    }

    @Test
    fun lowPriorityWaitsMoreThanTheGapInDays() {
        // Dates are stored as day, month and year text only, so the gap is measured in whole days.
        val format = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
        val low = ShowNotificationBlocker(priority = ShowNotificationBlocker.Priority.PRIORITY_TYPE_LOW)
        // With a gap of 15 days, a last showing exactly 15 days ago is still too recent, so the
        // blocker is skipped and reports denied.
        BasePreferencesManager.putString("notification_soft_blocker_shown_date", format.format(Date(System.currentTimeMillis() - 15 * 86400000L)))
        NotificationBlockerHelper(15).show(activity, low, listener)
        assertEquals(listOf("denied"), outcomes)

        // At 16 days the gap is exceeded: the blocker shows, adds no outcome and stores today's
        // date.
        BasePreferencesManager.putString("notification_soft_blocker_shown_date", format.format(Date(System.currentTimeMillis() - 16 * 86400000L)))
        NotificationBlockerHelper(15).show(activity, low, listener)
        assertEquals(listOf("denied"), outcomes)
        assertEquals(format.format(Date()), BasePreferencesManager.getString("notification_soft_blocker_shown_date", null))
    }
}
