/*
 * Opens BaseGenericBottomSheet through the app's communicator with only apiData, so the sheet must
 * fetch its content from the StandInServer before showing anything. The activity is a
 * DeeplinkActivity started on a search deep link. It is created lazily, after setUp has started
 * the server and set the base URL property. open registers a fragment lifecycle callback to
 * capture the sheet as its view is created, then fires the open action. idle alternates real
 * sleeps with main-looper runs, so replies from other threads get delivered.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import com.application.zomato.gooutandroid.profile.texts
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GenericBottomSheetLoadTest {

    /**
     * Not started here; setUp starts it for each test and tearDown stops it.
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

    /**
     * Lazy so the activity is built only after setUp has run; the idle lets the deep link's own
     * startup work settle.
     */
    private val activity by lazy {
        Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://search"))).setup().get().also { idle() }
    }

    private fun open(postBody: String): BaseGenericBottomSheet? {
        val data = GenericBottomSheetData(apiData = ApiCallActionData(url = "gw/generic_bottom_sheet", postBody = postBody))
        var sheet: BaseGenericBottomSheet? = null
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Keeps the last BaseGenericBottomSheet seen; any other fragment leaves the
                // captured value unchanged.
                sheet = f as? BaseGenericBottomSheet ?: sheet
            }
        }, false)
        AppContextHolder.communicator.handleClickAction(activity, ActionItemData("open_generic_bottom_sheet", data))
        idle()
        return sheet
    }

    private fun idle() {
        // Five rounds of a 100 ms sleep plus a looper drain, about half a second in all, give
        // background replies time to post back to the main thread.
        repeat(5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theSheetOpensFromItsActionAndShowsTheLoadedItems() {
        // The count of 3 asks the server for three items, and the title is built from the id.
        val sheet = open("""{"id":"slots","count":3}""")
        assertEquals("Choose for slots", sheet!!.titleView.text.toString())
        val list = sheet.getRecyclerView()
        assertEquals(3, sheet.adapter!!.itemCount)
        // measure and layout make the RecyclerView create its child views so their texts can be
        // read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val texts = (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) }
        assertEquals(true, texts.contains("Option 2"))
        assertEquals("Done", sheet.bottomButton1.text.toString())
        sheet.bottomButton1.performClick()
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aRefusedOrFailedLoadClosesTheSheet() {
        // The server refuses an empty body, and the sheet must remove itself rather than stay open
        // and empty.
        val sheet = open("{}")
        assertFalse(sheet!!.isAdded)
        assertNull(activity.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2"))
        // With the server stopped, the request fails outright, which must also close the sheet.
        server.stop()
        val second = open("""{"id":"slots"}""")
        assertFalse(second!!.isAdded)
    }

    @Test
    fun aHeaderAnimationStillLoadingAtItsTimeoutIsDropped() {
        // The sheet's header animation answers only after the view has given up on it.
        server.raw("GET", "gw/media/celebration.json") {
            // The 3 s delay runs on the server's thread, not the main looper, so only the later
            // real sleep lets this reply finish.
            Thread.sleep(3000)
            StandInServer.Reply(200, StandInServer.JSON, """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}""".toByteArray())
        }
        val sheet = open("""{"id":"slots"}""")
        val lottie = sheet!!.dialog!!.findViewById<ViewGroup>(R.id.coordinator)!!.getChildAt(0) as ZLottieAnimationView
        assertTrue(lottie.isLoading)
        // Advancing the main looper's clock by LOAD_TIMEOUT_MS fires the timeout without waiting
        // in real time; the timeout must clear pendingLoad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ZLottieAnimationView.LOAD_TIMEOUT_MS))
        assertNull(lottie.pendingLoad)
        // 3.5 s outlasts the 3 s reply delay, so the late animation has arrived by now, yet it
        // must not become the composition.
        Thread.sleep(3500)
        idle()
        assertNull(lottie.composition)
    }
}
