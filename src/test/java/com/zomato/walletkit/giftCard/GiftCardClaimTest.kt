package com.zomato.walletkit.giftCard

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.application.standin.StandInServer
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.models.BaseWalletKitPageData
import com.zomato.walletkit.wallet.utils.WalletKitActionResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class GiftCardClaimTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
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
        fragment.messageView?.text = ""
        fragment.claimButton?.performClick()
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

        assertEquals("The PIN does not match this gift card", claim(fragment, "GC100", "0000"))
        assertEquals("₹500 added to District Money", claim(fragment, "GC100", "4321"))
        assertEquals("This gift card has already been claimed", claim(fragment, "GC100", "4321"))
        assertEquals(500, server.profileRoutes.balances.values.sum())
    }
}
