/*
 * Runs DeeplinkActivity under Robolectric against a local StandInServer and checks which screen
 * each link leads to. The server's base URL reaches the app's network code through a system
 * property that is set before each test and cleared after it. The open helper builds a VIEW intent
 * for the link and starts the activity. It then pumps the main looper until the activity either
 * finishes or shows a fragment. The tests cover a web link the server resolves to a WebView, a
 * link held back until login, and links that lead nowhere.
 */
package com.application.zomato.gooutandroid.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.application.standin.StandInServer
import com.application.edition.login.ui.activity.LoginBottomSheetActivity
import com.application.zomato.gooutandroid.DistrictApp
import com.application.zomato.gooutandroid.profile.ProfileFragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.quavaren.webkit.webview.ui.WebViewFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {

    /**
     * JUnit creates a new test instance for each test, so each test starts and stops its own
     * server.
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

    private fun open(link: String): DeeplinkActivity {
        val app = RuntimeEnvironment.getApplication() as DistrictApp
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        // For custom-scheme links, this confirms that the manifest's intent filter really routes
        // the intent to DeeplinkActivity. Https links skip this check.
        if (link.startsWith("edition:")) {
            assertEquals(DeeplinkActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        }
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        // Allows up to 50 rounds of idle plus a 50 ms sleep, about 2.5 s, because server replies
        // arrive off the main thread. On timeout it returns the activity unchanged, and the test's
        // assertions then fail.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing || activity.supportFragmentManager.fragments.isNotEmpty()) return activity
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun webLinkResolvedByTheServerOpensTheWebView() {
        val activity = open("https://district.example/webview?url=https%3A%2F%2Fdistrict.example%2Fterms")
        val fragment = activity.supportFragmentManager.findFragmentByTag("WebView") as WebViewFragment
        val initModel = fragment.requireArguments().getSerializable("init_model") as WebViewFragment.InitModel
        assertEquals("https://district.example/terms", initModel.deeplinkParams?.get("url"))
    }

    @Test
    fun linkThatNeedsLoginOpensOnceSignedIn() {
        val activity = open("edition://side_menu?requires_login=1")
        // Without tokens, the activity starts the login sheet for a result and adds no fragment
        // yet.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginBottomSheetActivity::class.java.name, login.intent.component?.className)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        // The tokens are stored before the result is delivered, so the activity sees a signed-in
        // user when it resumes the link.
        BasePreferencesManager.putString("ed_auth_token", "a")
        BasePreferencesManager.putString("ed_refresh_token", "r")
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, login.intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.single() is ProfileFragment)
    }

    @Test
    fun unknownHostFinishes() {
        assertTrue(open("edition://no_such_screen").isFinishing)
        assertTrue(open("https://district.example/").isFinishing)
    }
}
