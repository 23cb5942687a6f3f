/*
 * Opens the wallet cart through the open_add_money action against a local StandInServer, and steps
 * ZWalletCartFragment through three taps: one with no amount, one after entering an amount, and a
 * top-up that is never paid. It checks the balance text and the button label. It also checks that
 * the server records the top-up without changing any balance.
 */
package com.zomato.walletkit.wallet.cart

import androidx.appcompat.app.AppCompatActivity
import com.application.standin.StandInServer
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.models.BaseWalletKitPageData
import com.zomato.walletkit.wallet.ZWalletActivity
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
class ZWalletCartFragmentTest {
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

    @Test
    fun openAddMoneyShowsTheCartAndAnUnpaidTopUpAddsNothing() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WalletKitActionResolver.resolveActionByData(host, ActionItemData("open_add_money", BaseWalletKitPageData("{}")), serviceType = "ED_DINING")
        val page = Robolectric.buildActivity(ZWalletActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = page.supportFragmentManager.findFragmentByTag("ZWalletCartFragment") as ZWalletCartFragment
        // Waits until cartLD holds a cart, which the balance text below depends on.
        waitFor { fragment.cartViewModel.cartLD.value != null }
        assertEquals("District Money balance ₹0", fragment.balanceView?.text.toString())
        fragment.addMoneyButton?.performClick()
        ShadowLooper.idleMainLooper()
        // With no amount entered, the tap sends no top-up to the server.
        assertEquals(0, server.walletRoutes.topUps.size)

        fragment.amountInput?.setText("200")
        fragment.addMoneyButton?.performClick()
        // Entering 200 and tapping relabels the button Add ₹200 rather than paying; the next tap
        // starts the top-up.
        waitFor { fragment.addMoneyButton?.text.toString() == "Add ₹200" }
        assertEquals("Add ₹200", fragment.addMoneyButton?.text.toString())

        fragment.addMoneyButton?.performClick()
        waitFor { fragment.messageView?.text?.isNotEmpty() == true }
        assertEquals("Payment was not completed", fragment.messageView?.text.toString())
        // Exactly one top-up of 200 reached the server while the stored balances still sum to 0,
        // so an unpaid top-up credits nothing.
        assertEquals(listOf(200), server.walletRoutes.topUps.map { it.amount })
        assertEquals(0, server.profileRoutes.balances.values.sum())
    }
}
