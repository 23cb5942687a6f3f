/*
 * Hosts WebViewFragment in HiltTestActivity and checks its page life cycle through Robolectric's
 * WebView shadow. The checks cover which URL is loaded, the registered JavaScript bridge, and the
 * script injected when a page starts. They also cover the loading and error states with their
 * timeout, inset reporting, font interception, the file chooser and links that open outside the
 * WebView. Each test builds its fragment from an InitModel, giving either a direct URL or a
 * deeplink map with a "url" key.
 */
package com.quavaren.webkit.webview.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import androidx.activity.result.ActivityResult
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.district.R
import com.application.zomato.eduikit.ncv.NoContentView
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import org.robolectric.annotation.Config
import com.quavaren.webkit.bridges.WebBridgeInterface
import com.zomato.commons.helpers.ResourceUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class WebViewFragmentTest {
    /**
     * Built once for each test instance. No view models are set, so the fragment must work with
     * viewModels left empty.
     */
    private val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()

    private fun open(initModel: WebViewFragment.InitModel): WebViewFragment {
        // ResourceUtils must be set up before the fragment is created. Adding the fragment with
        // commitNow and then idling lets the fragment's posted setup run before the test reads it.
        ResourceUtils.init(activity)
        val fragment = WebViewFragment.newInstance(initModel)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    @Test
    fun loadsThePageOfTheDeeplinkUrlWithTheBridgeRegistered() {
        // No direct URL is given here, so the page must come from the "url" entry of the deeplink
        // map.
        val fragment = open(WebViewFragment.InitModel(null, hashMapOf("url" to "https://pages.example/offers"), null))
        val webView = shadowOf(fragment.binding!!.webView)
        assertEquals("https://pages.example/offers", webView.lastLoadedUrl)
        assertTrue(webView.getJavascriptInterface(WebBridgeInterface.NAME) is WebBridgeInterface)

        // Starting a page must inject a javascript: URL that sets up window.AndroidBridgeCallbacks
        // before the page uses the bridge.
        fragment.binding!!.webView.webViewClient.onPageStarted(fragment.binding!!.webView, "https://pages.example/offers", null)
        assertTrue(webView.lastLoadedUrl.startsWith("javascript:"))
        assertTrue(webView.lastLoadedUrl.contains("window.AndroidBridgeCallbacks"))

        val ncv = fragment.binding!!.noContentView
        assertEquals(NoContentView.NCVState.Loading, ncv.getCurrentNCVState())
        (webView.getJavascriptInterface(WebBridgeInterface.NAME) as WebBridgeInterface).pageLoaded()
        // After pageLoaded, 31 seconds pass, which is beyond the timeout shown in the next test.
        // The state must stay hidden, so a reported page also cancels the error.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals(NoContentView.NCVState.Hidden, ncv.getCurrentNCVState())

        // System bars of 48 px at the top and 32 px at the bottom.
        val bars = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 48, 0, 32)).build()
        ViewCompat.dispatchApplyWindowInsets(fragment.requireView(), bars)
        // getInsets reports the pixels divided by density, truncated to whole numbers. At density
        // 2.0, for example, 48 and 32 become 24 and 16.
        val density = activity.resources.displayMetrics.density
        assertEquals(
            "{\"top\":${(48 / density).toInt()},\"bottom\":${(32 / density).toInt()}}",
            (webView.getJavascriptInterface(WebBridgeInterface.NAME) as WebBridgeInterface).getInsets()
        )
    }

    @Test
    fun pageThatNeverReportsReadyShowsTheErrorAndRetryLoadsAgain() {
        // A direct URL with no deeplink map. The page never calls pageLoaded.
        val fragment = open(WebViewFragment.InitModel("https://pages.example/slow", null, null))
        val ncv = fragment.binding!!.noContentView
        // At 29 seconds the fragment is still loading, and by 31 seconds it shows an error, so the
        // timeout lies between those two points.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS)
        assertEquals(NoContentView.NCVState.Loading, ncv.getCurrentNCVState())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(ncv.getCurrentNCVState() is NoContentView.NCVState.TypeError)

        // Retry must return to the loading state and load the same URL again.
        fragment.reloadPage()
        assertEquals(NoContentView.NCVState.Loading, ncv.getCurrentNCVState())
        assertEquals("https://pages.example/slow", shadowOf(fragment.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun payBridgeAnswersUnpaidAndACancelledOfferWallAnswersNoCoupon() {
        val fragment = open(WebViewFragment.InitModel("https://pages.example/pay", null, null))
        val webView = fragment.binding!!.webView
        val bridge = shadowOf(webView).getJavascriptInterface(WebBridgeInterface.NAME) as WebBridgeInterface
        // In the hosted fragment, a payment call must be answered at once with status failed,
        // echoing the step.
        bridge.postMessage("payments", "5", """{"step":"pay","data":{"amount":"99"}}""")
        ShadowLooper.idleMainLooper()
        assertEquals(
            """window.AndroidBridgeCallbacks.resolve("5", {"step":"pay","status":"failed"})""",
            shadowOf(webView).lastEvaluatedJavascript
        )
        bridge.postMessage("offerWall", "6", """{"cart_type":"events"}""")
        ShadowLooper.idleMainLooper()
        // The offer wall is opened as an activity for result with this deeplink, and the cart type
        // is passed as an extra.
        val offerWall = shadowOf(activity).nextStartedActivityForResult
        assertEquals("edition://offer_wall", offerWall.intent.dataString)
        assertEquals("events", offerWall.intent.getStringExtra("cart_type"))
        // Cancelling that activity must answer call 6 with the no-coupon message.
        shadowOf(activity).receiveResult(offerWall.intent, android.app.Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(
            """window.AndroidBridgeCallbacks.resolve("6", {"message":"No coupon applied"})""",
            shadowOf(webView).lastEvaluatedJavascript
        )
    }

    @Test
    fun missingUrlShowsTheErrorState() {
        // An empty deeplink map gives no URL, so nothing is loaded and the error state shows
        // straight away.
        val fragment = open(WebViewFragment.InitModel(null, hashMapOf(), null))
        assertNull(shadowOf(fragment.binding!!.webView).lastLoadedUrl)
        assertTrue(fragment.binding!!.noContentView.getCurrentNCVState() is NoContentView.NCVState.TypeError)
    }

    @Test
    fun bundledFontsServeVietnamFontRequestsSemiboldBeforeBold() {
        val fragment = open(WebViewFragment.InitModel("https://pages.example/", null, null))
        val client = WebViewClientImpl(fragment)
        // The request is matched by file name. "BeVietnam-SemiBold" also contains "Bold", so the
        // bytes must show that the SemiBold file is chosen.
        val response = client.shouldInterceptRequest(fragment.binding!!.webView, "https://cdn.example/fonts/BeVietnam-SemiBold.ttf")!!
        assertEquals("font/ttf", response.mimeType)
        val expected = activity.resources.openRawResource(R.font.vietnam_semibold).readBytes()
        assertArrayEquals(expected, response.data.readBytes())
        // Confirms that the two bundled files differ, so the byte comparison above can tell which
        // one was served.
        assertFalse(expected.contentEquals(activity.resources.openRawResource(R.font.vietnam_bold).readBytes()))
        // A font with no bundled match gives null, so the WebView fetches it over the network as
        // usual.
        assertNull(client.shouldInterceptRequest(fragment.binding!!.webView, "https://cdn.example/fonts/Inter-Bold.ttf"))
    }

    @Test
    fun fileChooserOffersTheNonBlankTypesAndAnswersThePageOnce() {
        val fragment = open(WebViewFragment.InitModel("https://pages.example/upload", null, null))
        val answers = mutableListOf<Array<Uri>?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            // The blank entry must be dropped. The first remaining type becomes the picker's type,
            // and all remaining types go in EXTRA_MIME_TYPES.
            override fun getAcceptTypes() = arrayOf("image/png", "", "image/jpeg")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        val chrome = FileChooserChromeClient(fragment)
        // Returning true tells the WebView that the chooser was taken over. A chooser intent
        // wrapping the picker must be started for result.
        assertTrue(chrome.onShowFileChooser(fragment.binding!!.webView, { answers.add(it) }, params))
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val picker = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", picker.type)
        assertArrayEquals(arrayOf("image/png", "image/jpeg"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))

        // A second chooser opens while the first is still pending, so the first callback must be
        // answered with null.
        chrome.onShowFileChooser(fragment.binding!!.webView, { answers.add(it) }, params)
        val uri = Uri.parse("content://media/photo/1")
        // The first result is delivered to the pending callback. The second finds none pending and
        // must not answer again.
        FileChooserResultHandler(fragment).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(uri)))
        FileChooserResultHandler(fragment).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(uri)))
        // Two answers in total: null for the replaced chooser, then the picked URI for the second
        // one.
        assertEquals(2, answers.size)
        assertNull(answers[0])
        assertArrayEquals(arrayOf(uri), answers[1])
    }

    @Test
    fun spotifyAndYoutubeLinksOpenOutsideTheWebView() {
        val fragment = open(WebViewFragment.InitModel("https://pages.example/", null, null))
        val client = WebViewClientImpl(fragment)
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A music.youtube.com link is taken from the WebView and started as an activity that
        // carries the same URI.
        assertTrue(client.shouldOverrideUrlLoading(fragment.binding!!.webView, request("https://music.youtube.com/watch?v=1")))
        assertEquals(Uri.parse("https://music.youtube.com/watch?v=1"), shadowOf(activity).nextStartedActivity.data)
        // A link on another host stays in the WebView, and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(fragment.binding!!.webView, request("https://pages.example/next")))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
