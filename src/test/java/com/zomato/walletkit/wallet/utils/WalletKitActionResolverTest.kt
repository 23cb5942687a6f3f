/*
 * Checks how WalletKitActionResolver.resolveActionByData treats three kinds of action.
 * open_add_money starts ZWalletActivity with an InitModel built from the action's JSON body.
 * refresh_pages posts the page's refresh data on the EventBus and reports true only for a marked
 * page. An unknown type returns true, except when it comes as an alert action.
 */
package com.zomato.walletkit.wallet.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.walletkit.models.BaseWalletKitPageData
import com.zomato.walletkit.money.intro.MoneyIntroRefreshTarget
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletKitActionResolverTest {

    @Test
    fun openAddMoneyStartsTheWalletOnTheAddMoneyPageWithThePostBody() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val action = ActionItemData("open_add_money", BaseWalletKitPageData("""{"amount":"200"}"""))

        // The true result says the resolver handled the action.
        assertTrue(WalletKitActionResolver.resolveActionByData(activity, action, serviceType = "ED_DINING"))

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ZWalletActivity::class.java.name, intent.component?.className)
        val model = intent.getSerializableExtra(ZWalletActivity.KEY_CONFIG) as ZWalletActivity.InitModel
        assertEquals(ZWalletPageType.ADD_MONEY, model.pageType)
        // The amount key of the JSON body arrives as a query parameter on the InitModel, keeping
        // its string value 200.
        assertEquals("200", model.queryParams?.get("amount"))
        assertEquals("ED_DINING", intent.getStringExtra(ZWalletActivity.KEY_SERVICE_TYPE))
    }

    @Test
    fun refreshPagesDispatchesEachPageAndReportsOnlyMarkedRefreshes() {
        val received = ArrayList<Any?>()
        val observer = Observer<BusEvent> { received.add(it.payload) }
        // The observer on MoneyIntroRefreshTarget catches what the money_intro page is sent; the
        // finally block unregisters it so that it does not outlive this test.
        EventBus.register(MoneyIntroRefreshTarget, observer)
        val refreshData = GenericRefreshData(id = "intro")
        try {
            val marked = ActionItemData("refresh_pages", listOf(RefreshPagesData("money_intro", refreshData)))
            assertTrue(WalletKitActionResolver.resolveActionByData(null, marked, serviceType = "ED_DINING"))
            // The observer receives the very GenericRefreshData instance given in
            // RefreshPagesData.
            assertEquals(listOf<Any?>(refreshData), received)

            val unmarked = ActionItemData("refresh_pages", listOf(RefreshPagesData("wallet_cart", refreshData)))
            // The same refresh addressed to wallet_cart returns false.
            assertFalse(WalletKitActionResolver.resolveActionByData(null, unmarked, serviceType = "ED_DINING"))
        } finally {
            EventBus.unregister(MoneyIntroRefreshTarget, observer)
        }
    }

    @Test
    fun unknownActionIsUnhandledOnlyForAlerts() {
        val action = ActionItemData("no_such_action", null)
        assertTrue(WalletKitActionResolver.resolveActionByData(null, action, serviceType = "ED_DINING"))
        // The same unknown action turns from true to false only because isAlertAction is set.
        assertFalse(WalletKitActionResolver.resolveActionByData(null, action, isAlertAction = true, serviceType = "ED_DINING"))
    }
}
