package com.application.zomato.gooutandroid.clickaction

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.edition.login.ui.activity.LoginBottomSheetActivity
import com.application.standin.StandInServer
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import com.application.zomato.gooutandroid.genericListing.GenericListingFragment
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.OpenGenericListingsData
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EdClickActionHandlerTest {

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

    private fun searchScreen(): DeeplinkActivity {
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://search"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private val listingsAction = ActionItemData(
        "open_generic_listings",
        OpenGenericListingsData(ApiCallOnTapActionData("gw/consumer/generic_listings", mapOf("category" to "events")))
    )

    private fun shownListing(activity: DeeplinkActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<GenericListingFragment>().singleOrNull()

    @Test
    fun tappedActionsOpenTheirScreens() {
        val activity = searchScreen()
        AppContextHolder.communicator.handleClickAction(activity, listingsAction)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("gw/consumer/generic_listings", shownListing(activity)!!.requireArguments()
            .let { it.getSerializable(GenericListingFragment.INIT_MODEL) as GenericListingFragment.InitModel }
            .discoveryApiCallOnTapActionData?.url)

        val deeplink = ClickAction(type = "deeplink", deeplink = DeeplinkData(url = "edition://side_menu"))
        val tap = ClickAction(type = "action_list", action_list = listOf(deeplink))
        AppContextHolder.communicator.handleClickAction(activity, ActionItemMapper.toActionItemData(tap))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Uri.parse("edition://side_menu"), started.data)
    }

    @Test
    fun signedOutAuthActionRunsAfterLogin() {
        val activity = searchScreen()
        AppContextHolder.communicator.handleClickAction(activity, ActionItemData("dt_auth_action", listingsAction))
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginBottomSheetActivity::class.java.name, login.intent.component?.className)
        assertNull(shownListing(activity))

        BasePreferencesManager.putString("ed_auth_token", "a")
        BasePreferencesManager.putString("ed_refresh_token", "r")
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, login.intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownListing(activity) != null)
    }
}
