/*
 * Runs click actions end to end through AppContextHolder.communicator.handleClickAction on real
 * activities, with a StandInServer behind the RetrofitHelper base URL. Most tests open the search
 * link in DeeplinkActivity, map a ClickAction proto through ActionItemMapper.toActionItemData,
 * idle the main looper and look for the result: a fragment, an intent queued on the application
 * shadow, a dialog, a toast, the clipboard or a server record. Started intents are drained newest
 * first and reversed into start order. Other tests open a details page, the side menu and a login
 * flow for actions that need loaded data or sign-in.
 */
package com.application.zomato.gooutandroid.clickaction

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.edition.commons.details.ui.GenericDetailsFragment
import com.application.edition.login.ui.activity.LoginBottomSheetActivity
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.application.zomato.eduikit.popup.type1.PopupType1View
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import com.application.zomato.gooutandroid.genericListing.GenericListingFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.gooutandroid.profile.texts
import com.application.zomato.gooutandroid.profile.waitUntil
import com.jalmevel.dining.tableBooking.EdTrBookingActivity
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.BackgroundMedia
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.OpenGenericListingsData
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.DialogFragment
import com.application.zomato.gooutandroid.profile.ProfileFragment
import com.quavaren.snippetregistrykt.protos.CallData
import com.quavaren.snippetregistrykt.protos.CopyTextData
import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericListingPageData
import com.quavaren.snippetregistrykt.protos.MapData
import com.quavaren.snippetregistrykt.protos.OpenGenericFormListingData
import com.quavaren.snippetregistrykt.protos.PopupData
import com.quavaren.snippetregistrykt.protos.RefreshPageType
import com.quavaren.snippetregistrykt.protos.RefreshPagesData
import com.quavaren.snippetregistrykt.protos.ShareActionData
import com.quavaren.snippetregistrykt.protos.ShowToastActionData
import com.quavaren.snippetregistrykt.protos.SnippetItem
import com.quavaren.snippetregistrykt.protos.SnippetPopupData
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.ZMoneyDataObject
import com.zomato.commons.network.Resource
import org.robolectric.shadows.ShadowToast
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

    /**
     * A new server per test instance, started in setUp and stopped in tearDown after the base URL
     * property is cleared.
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
     * DeeplinkActivity on the search link; idling runs its pending main-thread work so the screen
     * is ready for actions.
     */
    private fun searchScreen(): DeeplinkActivity {
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://search"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Shared by two tests: run directly it should show a GenericListingFragment, and wrapped in
     * dt_auth_action it should wait for login.
     */
    private val listingsAction = ActionItemData(
        "open_generic_listings",
        OpenGenericListingsData(ApiCallOnTapActionData("gw/consumer/generic_listings", mapOf("category" to "events")))
    )

    /**
     * null when no listing fragment, or more than one, is attached.
     */
    private fun shownListing(activity: DeeplinkActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<GenericListingFragment>().singleOrNull()

    @Test
    fun tappedActionsOpenTheirScreens() {
        val activity = searchScreen()
        // The looper is idled so the fragment change has run before the lookup.
        AppContextHolder.communicator.handleClickAction(activity, listingsAction)
        shadowOf(Looper.getMainLooper()).idle()
        // The URL must reach the fragment through its INIT_MODEL argument.
        assertEquals("gw/consumer/generic_listings", shownListing(activity)!!.requireArguments()
            .let { it.getSerializable(GenericListingFragment.INIT_MODEL) as GenericListingFragment.InitModel }
            .discoveryApiCallOnTapActionData?.url)

        // An action_list holding one deeplink; the mapped list is expected to run that deeplink as
        // an activity start.
        val deeplink = ClickAction(type = "deeplink", deeplink = DeeplinkData(url = "edition://side_menu"))
        val tap = ClickAction(type = "action_list", action_list = listOf(deeplink))
        AppContextHolder.communicator.handleClickAction(activity, ActionItemMapper.toActionItemData(tap))
        // The start is read from the application shadow without idling first.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Uri.parse("edition://side_menu"), started.data)
    }

    @Test
    fun signedOutAuthActionRunsAfterLogin() {
        val activity = searchScreen()
        // Signed out, the wrapped action is held: the login activity is started for a result and
        // no listing appears yet.
        AppContextHolder.communicator.handleClickAction(activity, ActionItemData("dt_auth_action", listingsAction))
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginBottomSheetActivity::class.java.name, login.intent.component?.className)
        assertNull(shownListing(activity))

        // Both tokens are stored before the result arrives, so the held action is expected to run
        // on RESULT_OK.
        BasePreferencesManager.putString("ed_auth_token", "a")
        BasePreferencesManager.putString("ed_refresh_token", "r")
        // The login intent doubles as the result data.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, login.intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownListing(activity) != null)
    }

    /**
     * Maps the proto, hands it to the communicator and idles the main looper once.
     */
    private fun tap(activity: DeeplinkActivity, action: ClickAction) {
        AppContextHolder.communicator.handleClickAction(activity, ActionItemMapper.toActionItemData(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * nextStartedActivity returns the newest queued intent and null when empty, so the reversed
     * list is in start order; draining also empties the queue.
     */
    private fun startedIntents() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().reversed()

    /**
     * Flattens a view tree in pre-order, hidden views included.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun bookATableOnTheDetailsPageShowsTheVenuesSlots() {
        // Details page for experience d1, loaded from the server.
        val page = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://experience?id=d1"))).setup().get()
        // single() fails unless exactly one fragment is attached; binding!! relies on setup()
        // having created the view.
        val list = (page.supportFragmentManager.fragments.single() as GenericDetailsFragment).binding!!.rvDataList
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Exact specs of 1080 by 20000 pixels let every row of the details list be created, so the
        // text is found without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        var row = views(list).first { (it as? TextView)?.text?.toString() == "Book a table" }
        // Climbs to the clickable row; a text with no clickable ancestor ends in a failed cast at
        // the root.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // The queued intent is replayed into EdTrBookingActivity, since the click only queues it.
        val booking = Robolectric.buildActivity(EdTrBookingActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        waitUntil { "Reserve a table at d1" in texts(booking.window.decorView) }
        // The slots text is expected on exactly three rows.
        assertEquals(3, texts(booking.window.decorView).count { it == "7:00 PM, 8:30 PM for 2 guests" })
    }

    @Test
    fun apiCallPostsItsBodyThenRunsItsSuccessAction() {
        // The call sends id d3 to the interested route and, on success, runs its nested show_toast
        // action.
        tap(searchScreen(), ClickAction(type = "api_call_on_tap", api_call_on_tap = ApiCallOnTapActionData(
            "gw/click/interested", mapOf("id" to "d3"), ClickAction(type = "show_toast", show_toast = ShowToastActionData("Marked d3 as interested"))
        )))
        // Waiting for the toast also waits for the request to finish.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Marked d3 as interested" }
        // The route is expected to have recorded exactly one entry, ":d3", for the body sent.
        assertEquals(listOf(":d3"), server.clickActionRoutes.interested.toList())
    }

    @Test
    fun handOversStartTheOtherAppsIntent() {
        val activity = searchScreen()
        // Each hand-off targets another app, so the intents are only read from the queue, never
        // started.
        tap(activity, ClickAction(type = "share", share = ShareActionData(url = "https://d.example/e7", text = "Jazz")))
        tap(activity, ClickAction(type = "call", call = CallData("+911140000000")))
        tap(activity, ClickAction(type = "open_map", map = MapData(28.6, 77.2)))
        tap(activity, ClickAction(type = "url_in_browser", deeplink = DeeplinkData("https://d.example/e7")))
        val started = startedIntents()
        // Order follows the taps: share wraps its intent in a chooser, call dials, and the map and
        // browser link both use VIEW.
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_DIAL, Intent.ACTION_VIEW, Intent.ACTION_VIEW), started.map { it.action })
        // The shared text is the text, a newline, then the URL.
        assertEquals("Jazz\nhttps://d.example/e7", (started[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.getStringExtra(Intent.EXTRA_TEXT))
        // For the dial intent the scheme-specific part is the number itself.
        assertEquals("+911140000000", started[1].data?.schemeSpecificPart)
        // Coordinates 28.6 and 77.2 appear with six decimals in the daddr parameter.
        assertTrue(started[2].data.toString().contains("daddr=28.600000,77.200000"))
    }

    @Test
    fun pagesOfOtherScreensOpenInTheirActivities() {
        val activity = searchScreen()
        // Each of the four taps queues one start; nothing is followed here, so all four wait until
        // startedIntents drains them.
        tap(activity, ClickAction(type = "z_money_open_settings", z_money_data = ZMoneyDataObject("side_menu")))
        tap(activity, ClickAction(type = "z_money_claim_gift_card", z_money_data = ZMoneyDataObject("money_settings")))
        tap(activity, ClickAction(type = "open_ed_generic_form_listings", open_ed_generic_form_listings = OpenGenericFormListingData(
            "gw/consumer/generic_form", GenericFormListingsRequest(mapOf("id" to "e7"))
        )))
        tap(activity, ClickAction(type = "open_generic_listing_page", generic_listing_page = GenericListingPageData(
            ApiCallOnTapActionData("gw/consumer/generic_listings", mapOf("category" to "events")), Text("All of events")
        )))
        val started = startedIntents()
        val app = RuntimeEnvironment.getApplication()
        // Compared by the simple name of the activity each intent resolves to; the form listing
        // and the listing page both resolve to DeeplinkActivity.
        assertEquals(
            listOf("ZWalletActivity", "GiftCardBalanceActivity", "DeeplinkActivity", "DeeplinkActivity"),
            started.map { app.packageManager.resolveActivity(it, 0)!!.activityInfo.name.substringAfterLast('.') }
        )
        // The first intent is replayed to check that ZWalletActivity shows its dashboard fragment.
        val wallet = Robolectric.buildActivity(com.zomato.walletkit.wallet.ZWalletActivity::class.java, started[0]).setup().get()
        assertTrue(wallet.supportFragmentManager.findFragmentByTag("ZWalletDashboardFragment") != null)
        // The form listing's own activity keeps it instead of finishing for want of a link.
        val listing = Robolectric.buildActivity(DeeplinkActivity::class.java, started[2]).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!listing.isFinishing && listing.supportFragmentManager.fragments.any { it is com.application.edition.commons.generic_form.GenericFormListingFragment })
        // The listing page opened as a page heads with the action's header.
        val page = Robolectric.buildActivity(DeeplinkActivity::class.java, started[3]).setup().get()
        waitUntil { "All of events" in texts(page.window.decorView) }
    }

    @Test
    fun popupsSheetsToastsAndCopiesShowOnTheScreen() {
        val activity = searchScreen()
        // The snippet popup is a DialogFragment tagged GenericSnippetListFragment; its view must
        // show the item title.
        tap(activity, ClickAction(type = "show_snippet_popup", snippet_popup = SnippetPopupData(Text("In events"), listOf(SnippetItem("d3", title = Text("Jazz"))))))
        assertTrue("Jazz" in texts((activity.supportFragmentManager.findFragmentByTag("GenericSnippetListFragment") as DialogFragment).requireView()))
        tap(activity, ClickAction(type = "open_popup_type1", popup = PopupData(title = Text("Cancel booking 1?"))))
        // getLatestDialog is the popup just opened.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        tap(activity, ClickAction(type = "open_popup_type2", popup = PopupData(
            title = Text("Enjoying District?"), button2 = Button("Rate now", click_action = ClickAction(type = "show_toast", show_toast = ShowToastActionData("Thanks")))
        )))
        val rating = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The rating popup is expected to be cancelable.
        assertTrue(shadowOf(rating).isCancelable)
        // The "Rate now" text view itself is clicked and the toast is still expected, so the click
        // must be handled at that view.
        views(rating.window!!.decorView).first { (it as? TextView)?.text?.toString() == "Rate now" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Thanks", ShadowToast.getTextOfLatestToast())
        tap(activity, ClickAction(type = "show_toast", show_toast = ShowToastActionData("Profile updated")))
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        // The clipboard must receive BK1; the second argument is not checked.
        tap(activity, ClickAction(type = "copy_to_clipboard", copy_text = CopyTextData("BK1", "Booking ID copied")))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("BK1", clipboard.primaryClip?.getItemAt(0)?.text)

        // Called without tap, since the animation loads its file from the StandInServer and is
        // awaited below.
        AppContextHolder.communicator.handleClickAction(activity, ActionItemMapper.toActionItemData(ClickAction(
            type = "full_page_lottie", background_media = BackgroundMedia("${server.baseUrl}gw/media/celebration.json?tone=gold")
        )))
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        // Exactly one LottieAnimationView must be a direct child of the content view.
        val animation = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<LottieAnimationView>().single()
        waitUntil { animation.composition != null }
        // Once loaded, the composition is expected to report a width of 200.
        assertEquals(200, animation.composition!!.bounds.width())
    }

    @Test
    fun popupTypeOnesSecondButtonRunsItsActionAndItsCrossClosesIt() {
        val activity = searchScreen()
        // Reused for both rounds; each tap opens a new dialog, which getLatestDialog then returns.
        val popup = ClickAction(type = "open_popup_type1", popup = PopupData(
            title = Text("Cancel booking 1?"), button2 = Button("Cancel booking", click_action = ClickAction(type = "show_toast", show_toast = ShowToastActionData("Cancelled")))
        ))
        tap(activity, popup)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        (dialog.requireViewById<View>(R.id.cross_icon).parent as PopupType1View).button2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast())
        // Running button2's action is also expected to close the popup.
        assertTrue(!dialog.isShowing)

        tap(activity, popup)
        val second = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The dialog is expected to close without idling the looper.
        second.requireViewById<View>(R.id.cross_icon).performClick()
        assertTrue(!second.isShowing)
    }

    @Test
    fun refreshPagesReloadsTheScreenItNames() {
        // The side menu link shows ProfileFragment, whose view model loads the menu.
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://side_menu"))).setup().get()
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        // Polls for up to 20,000 ms until the state is SUCCESS; the loop also ends at the deadline
        // without failing.
        val deadline = System.currentTimeMillis() + 20000
        while (menu.viewModel.state.value?.status != Resource.Status.SUCCESS && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // refresh_pages names only the side menu page type.
        AppContextHolder.communicator.handleClickAction(activity, ActionItemMapper.toActionItemData(ClickAction(
            type = "refresh_pages", refresh_pages = listOf(RefreshPagesData(RefreshPageType.REFRESH_PAGE_TYPE_SIDE_MENU))
        )))
        // Read right after the call, before any idling, so the reload must have set LOADING
        // already.
        assertEquals(Resource.Status.LOADING, menu.viewModel.state.value?.status)
    }
}
