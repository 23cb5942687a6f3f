/*
 * Exercises gift card claiming against a local StandInServer, whose base URL reaches
 * RetrofitHelper through a system property. claim fills the code and PIN fields of
 * GiftCardClaimFragment, submits through the keyboard's Done action and returns the message that
 * the reply produces. The tests reach the claim page through WalletKitActionResolver, through
 * GiftCardBalanceActivity.createIntent, or from the money settings screen, and check the messages,
 * the sent body and the server's balances.
 */
package com.zomato.walletkit.giftCard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.standin.StandInServer
import com.application.standin.StandInServer.Reply
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.WalletKitNavigator
import com.zomato.walletkit.models.BaseWalletKitPageData
import com.zomato.walletkit.models.OpenMoneySettingsData
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.utils.WalletKitActionResolver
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
import org.robolectric.shadows.ShadowLooper
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class GiftCardClaimTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        // Set before any activity is built, so calls made during setup reach this server.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    private fun claim(fragment: GiftCardClaimFragment, code: String, pin: String): String {
        (fragment.inputFields[0] as EditText).setText(code)
        (fragment.inputFields[1] as EditText).setText(pin)
        // Clearing the message lets the wait below tell a new reply from the last one, since
        // repeated claims share the view.
        fragment.messageView?.text = ""
        // The keyboard's Done claims as the button does, under the progress overlay.
        (fragment.inputFields[1] as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(NitroOverlayData.OVERLAY_TYPE_PROGRESS, fragment.nitroOverlay?.item?.overlayType)
        waitFor { !fragment.messageView?.text.isNullOrEmpty() }
        return fragment.messageView?.text.toString()
    }

    @Test
    fun openGcClaimOpensTheClaimPageWhichCreditsAnIssuedCardOnce() {
        server.walletRoutes.issue("GC100", "4321", 500)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WalletKitActionResolver.resolveActionByData(host, ActionItemData("open_gc_claim", BaseWalletKitPageData("""{"source":"side_menu"}""")), serviceType = "ED_DINING")
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.findFragmentByTag("GiftCardClaimFragment") as GiftCardClaimFragment

        // One issued card goes through three outcomes: a wrong PIN is refused, the right PIN
        // credits ₹500, and the same claim again is refused.
        assertEquals("The PIN does not match this gift card", claim(fragment, "GC100", "0000"))
        assertEquals("₹500 added to District Money", claim(fragment, "GC100", "4321"))
        assertEquals("This gift card has already been claimed", claim(fragment, "GC100", "4321"))
        // All stored balances summing to 500 shows that the repeated claim credited nothing more.
        assertEquals(500, server.profileRoutes.balances.values.sum())
    }

    @Test
    fun theClaimIsSentForTheServiceThePageWasOpenedFor() {
        var sent = ""
        // This route takes over the claim endpoint and records the raw body, replying failed so
        // that claim still sees a message and returns.
        server.raw("POST", "gw/gift_card/claim") { call ->
            sent = call.body.toString(Charsets.UTF_8)
            Reply(200, StandInServer.JSON, """{"status":"failed","message":"checked"}""".toByteArray())
        }
        val intent = GiftCardBalanceActivity.createIntent(RuntimeEnvironment.getApplication(), null, "claim_page", "ED_DINING")
        val page = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
        claim(page.supportFragmentManager.findFragmentByTag("GiftCardClaimFragment") as GiftCardClaimFragment, "GC1", "1")
        // Passing sent as the assertion message prints the whole body if the service type from
        // createIntent is missing.
        assertTrue(sent, sent.contains("service_type=ED_DINING"))
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(activity: Activity, text: String) {
        waitFor { find(activity.window.decorView, text) != null }
        var view = find(activity.window.decorView, text)!!
        // Walks up the parents to the nearest clickable view; the cast fails if no ancestor is
        // clickable.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    @Test
    fun moneySettingsReloadTheirBalanceAndCloseWithTheClaimPageOnceACardIsClaimed() {
        server.walletRoutes.issue("GC200", "1111", 200)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WalletKitNavigator(host, "ED_DINING").openMoneySettings(host, OpenMoneySettingsData("side_menu", null))
        val settings = Robolectric.buildActivity(ZWalletActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { find(settings.window.decorView, "₹0") != null }
        // Raising the server balance for the last user to 300 means only a reload can show the new
        // amount.
        server.profileRoutes.balances[server.routes.lastUser] = 300
        tap(settings, "Refresh balance")
        waitFor { find(settings.window.decorView, "₹300") != null }
        assertTrue(find(settings.window.decorView, "₹300") != null)

        tap(settings, "Claim a gift card")
        val page = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val fragment = page.supportFragmentManager.findFragmentByTag("GiftCardClaimFragment") as GiftCardClaimFragment
        assertEquals("₹200 added to District Money", claim(fragment, "GC200", "1111"))
        // A successful claim finishes both the claim page and the settings screen that opened it.
        assertTrue(page.isFinishing && settings.isFinishing)
    }
}
