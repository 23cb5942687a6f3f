/*
 * Starts HomeActivity against a StandInServer whose minimum app version is one above the installed
 * version code, waits for the UpdateBlockerBottomSheet fragment with a showing dialog, and checks
 * that its update button starts a VIEW intent for this app's store page.
 */
package com.application.zomato.gooutandroid.app_update

import android.content.Intent
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.application.zomato.gooutandroid.home.ui.HomeActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateBlockerBottomSheetTest {

    /**
     * One server per test instance; setUp starts it and sets the base URL before the activity is
     * built, and tearDown clears both.
     */
    private val server = StandInServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    @Test
    fun homeShowsTheBlockerWhenTheConfigAsksForAnUpdateAndItsButtonOpensTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // One more than the installed longVersionCode, so the installed build is below the minimum
        // the config returns.
        server.routes.minAppVersionCode = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode + 1
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The sheet is not expected right after setup, so the test waits until the tag is found.
        waitFor { activity.supportFragmentManager.findFragmentByTag("UpdateBlockerBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("UpdateBlockerBottomSheet") as UpdateBlockerBottomSheet
        assertNotNull(sheet.dialog)
        assertTrue(sheet.dialog!!.isShowing)

        sheet.binding.btnUpdate.performClick()
        // Read from the application shadow, where the started intent is queued.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The store URL carries the app's package name as its id parameter.
        assertEquals("https://play.google.com/store/apps/details?id=com.application.zomato.district", opened.dataString)
    }
}
